/*
 * Converts a list of realtime states to and from a JSON string with the default Json settings;
 * deserialize throws on malformed input.
 */
package app.session

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class RealtimeStateConverter {
    fun serialize(realtimeStates : List<RealtimeState>) = Json.encodeToString(realtimeStates)

    fun deserialize(value : String) : List<RealtimeState> = Json.decodeFromString(value)
}
