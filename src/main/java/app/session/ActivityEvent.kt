/*
 * Carries one activity reading with a boot-relative time, a wall-clock date and a confidence for
 * each activity type.
 */
package app.session

import java.util.Date

data class ActivityEvent(
    val elapsedRealtimeMillis: Long,
    val date: Date,
    val activitiesWithConfidences: Map<ActivityType2, Int>
)
