package unnamed

/**
 * Tracks an analytics event by its name (the SOS widget events go through it).
 */
interface Analytics {
    fun track(event: String)

    /** The SOS instructions popup was opened. */
    fun trackScreenOpened() = track("sos_instructions_opened")
}
