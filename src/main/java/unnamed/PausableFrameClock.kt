package unnamed

// A [FrameClock] that can be paused when [pause] is called and resumed when
// [resume] is called.
class PausableFrameClock(
    private val frameClock: FrameClock,
) : FrameClock {
    private val pauseGate = PauseGate()

    fun pause() {
        pauseGate.block()
    }

    override suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        // Suspends here while paused, so no frame is requested until resume unblocks the gate.
        pauseGate.await()
        return frameClock.withFrame(onFrame)
    }

    fun resume() {
        pauseGate.unblock()
    }
}
