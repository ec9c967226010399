package unnamed

/**
 * Represents a lock that can be taken by an optional owner.
 */
interface Lockable {

    /** Takes the lock for [owner] if possible, without suspending. */
    fun tryLock(owner: Any? = null): Boolean

    /**
     * The value can change right after it is read, so it is no guarantee for a later lock call.
     */
    val isLocked: Boolean

    /** Releases the lock held by [owner]. */
    fun unlock(owner: Any? = null)

    /** Takes the lock for [owner]. */
    suspend fun lock(owner: Any? = null)
}
