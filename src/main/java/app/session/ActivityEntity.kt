/*
 * One activity record of a session, with wall-clock and elapsed-realtime times and a confidence
 * per activity.
 */
package app.session

import java.util.Date

data class ActivityEntity(
    val id: Long,
    val index: Long,
    val locationId: Long?,
    val sessionId: Long,
    val date: Date,
    val elapsedRealtimeMillis: Long,
    val time: Date,
    val activitiesWithConfidences: Map<ActivityType, Int>
) : Entity<Activity>
