/*
 * Converts satellite info lists to and from a JSON string with the default Json settings;
 * deserialize throws on malformed input.
 */
package app.session

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class SatelliteInfoConverter {
    fun serialize(satelliteInfos : List<Gps2.SatelliteInfo2>) = Json.encodeToString(satelliteInfos)

    fun deserialize(value : String) : List<Gps2.SatelliteInfo2> = Json.decodeFromString(value)
}
