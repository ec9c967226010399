package unnamed

/** The "why did you stop listening" sheet. */
interface CancellationView : Lifecycle {
    fun close()
}
