package app.session

import java.util.Date

/**
 * Index and date are both passed to IndexedEvent and overridden here.
 */
data class Pressure(
    override val index: Long,
    override val date: Date,
    val pressure: Float
) : IndexedEvent(index, date)

/** The SDK also calls this reading PressureReading. */
typealias PressureReading = Pressure
