/*
 * Implements AsyncTaskRunner with one mutex and one counter shared by all calls on an instance.
 * retryWhen tries the lock without waiting, tells the block whether it got it, and releases it
 * only then. runSafely waits for the lock before running its block. getMaxAttempts calls
 * incrementAndGet on the counter that getAttemptCount reads.
 */
package unnamed

class SingleProcessCoordinator(
    private val filePath: String
) : AsyncTaskRunner {
    private val mutex = createMutex()
    private val lockState = AtomicInt(0)
    private val updateNotifications = flow<Unit> { }

    override suspend fun <T> retryWhen(block: suspend (Boolean) -> T): T {
        // locked stays false if tryLock throws, so finally never unlocks a lock this call does not
        // hold.
        var locked = false
        try {
            locked = mutex.tryLock()
            return block(locked)
        } finally {
            if (locked) {
                mutex.unlock()
            }
        }
    }

    override suspend fun getAttemptCount(): Int {
        return lockState.get()
    }

    override suspend fun <T> runSafely(block: suspend () -> T): T {
        mutex.lock()
        return try {
            block()
        } finally {
            mutex.unlock()
        }
    }

    override suspend fun getMaxAttempts(): Int {
        return lockState.incrementAndGet()
    }

    override fun observeEvents(): Flow<Unit> {
        return updateNotifications
    }
}
