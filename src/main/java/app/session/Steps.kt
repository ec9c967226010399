package app.session

import java.util.Date

/**
 * index and date override IndexedEvent's and are also passed to its constructor.
 */
data class Steps (
    override val index: Long,
    override val date: Date,
    val steps: Long,
    val stepsPerDay: Int
) : IndexedEvent(index, date)

/** The SDK also calls this row StepsEntity. */
typealias StepsEntity = Steps
