/*
 * Reads url and a Double port from a map, truncating the port to Int.
 */
package unnamed

class MapVoiceServerConfig(voiceServerMap: Map<String, *>) : VoiceServerConfig {
    private val url: String = voiceServerMap["url"] as String
    private val tlsPort: Int = (voiceServerMap["tlsPort"] as Double).toInt()
}
