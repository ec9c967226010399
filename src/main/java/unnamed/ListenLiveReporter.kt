/*
 * Only a contract. In reportCantSendSound, the title, the audio config and the throwable may be
 * null.
 */
package unnamed

/**
 * Analytics of live listening (sound around): connection and sending failures.
 */
interface ListenLiveReporter {
    fun reportCantConnect(error: String)

    fun reportCantSendSound(
        id: String,
        title: String?,
        fromFile: Boolean,
        config: AudioConfig?,
        throwable: Throwable?,
    )
}
