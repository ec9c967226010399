package app.session

import java.util.Date

/**
 * Maps each activity type to its confidence, stored as an Int.
 */
data class Activity(
    override val index: Long,
    override val date: Date,
    val elapsedRealtimeMillis: Long,
    val time: Date,
    val activitiesWithConfidences: Map<ActivityType, Int>
) : IndexedEvent(index, date)

/** The SDK also calls this sample ActivityRecord. */
typealias ActivityRecord = Activity
