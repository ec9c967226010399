package app.session

import java.util.Date

/**
 * index and date override IndexedEvent and are also passed to its constructor, so both views
 * agree.
 */
data class Battery(
    override val index: Long,
    override val date: Date,
    val isCharging: Boolean,
    val level: Int
) : IndexedEvent(index, date)

/** The SDK also calls this reading BatteryEvent. */
typealias BatteryEvent = Battery
