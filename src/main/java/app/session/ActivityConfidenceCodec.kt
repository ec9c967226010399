/*
 * Converts an activity-to-confidence map to JSON text and back, keyed by enum constant names; on
 * parse, a key naming no ActivityType makes valueOf throw.
 */
package app.session

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores an activity-to-confidence map as a JSON object keyed by the activity names.
 */
class ActivityConfidenceCodec {

    fun formatActivityConfidences(activities: Map<ActivityType, Int>): String =
        Json.encodeToString(activities.mapKeys { it.key.name })

    fun parseActivityConfidences(value: String): Map<ActivityType, Int> =
        Json.decodeFromString<Map<String, Int>>(value).mapKeys { ActivityType.valueOf(it.key) }
}
