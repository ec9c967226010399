package unnamed

/** Where the playback of a voice message is. */
enum class PlaybackState { idle, preparing, playing }
