package unnamed

/** The voice server settings of the remote config ("voiceServer": url and TLS port). */
interface VoiceServerConfig
