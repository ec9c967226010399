package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

open class LockFreeQueue<E : Any>(singleConsumer: Boolean) {
    /**
     * The current segment starts with capacity 8 and only changes by compare-and-set through
     * curUpdater.
     */
    @Volatile
    private var `_cur$volatile`: Any = LockFreeQueueSegment<E>(8, singleConsumer)

    /**
     * Adds [element] at the end of this queue. Returns `false` if it is no longer accepted.
     */
    fun addLast(element: E): Boolean {
        while (true) {
            val cur = getUpdater().get(this) as LockFreeQueueSegment<E>
            when (cur.addLast(element)) {
                0 -> return true // added fine
                // If the compare-and-set fails, another thread has already advanced, and the loop
                // simply retries.
                1 -> getUpdater().compareAndSet(this, cur, cur.next()) // switch to the next segment
                // The queue no longer accepts elements, so this one is not added.
                2 -> return false
            }
        }
    }

    /**
     * Closes the queue.
     */
    fun close() {
        while (true) {
            val cur = getUpdater().get(this) as LockFreeQueueSegment<E>
            // A false result moves on to the next segment and retries there.
            if (cur.close()) return
            // switch to the next segment and retry
            getUpdater().compareAndSet(this, cur, cur.next())
        }
    }

    val size: Int
        get() {
            val cur = getUpdater().get(this) as LockFreeQueueSegment<E>
            // Counts the current segment only.
            return cur.size()
        }

    /**
     * Removes and returns the first element.
     */
    fun poll(): E? {
        while (true) {
            val cur = getUpdater().get(this) as LockFreeQueueSegment<E>
            val value = cur.removeFirstOrNull()
            // FROZEN means this segment is finished, and any other value, including null for an
            // empty queue, is returned.
            if (value !== LockFreeQueueSegment.FROZEN) return value as E?
            val next = cur.next()
            getUpdater().compareAndSet(this, cur, next)
        }
    }

    companion object {
        private val curUpdater: AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeQueue::class.java,
            Any::class.java,
            "_cur\$volatile"
        )

        private fun getUpdater(): AtomicReferenceFieldUpdater<LockFreeQueue<*>, Any> = curUpdater
    }
}
