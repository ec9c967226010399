/*
 * One activity event tied to a process id, holding its time and a confidence per activity.
 */
package app.session

import java.util.Date

data class ActivityEventEntity(
    val id: Long,
    val process: Long,
    val date: Date,
    val elapsedRealtimeMillis: Long,
    val activitiesWithConfidences: Map<ActivityType, Int>
)
