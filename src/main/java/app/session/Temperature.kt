package app.session

import java.util.Date

/**
 * A single Float reading, indexed and dated through IndexedEvent.
 */
data class Temperature(
    override val index: Long,
    override val date: Date,
    val temperature: Float
) : IndexedEvent(index, date)

/** The SDK also calls this reading TemperatureRecord. */
typealias TemperatureRecord = Temperature
