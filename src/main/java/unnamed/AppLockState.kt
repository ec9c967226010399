package unnamed

/**
 * Lock state of one app: not locked, on the parent's locked list, under a timed full lock
 * (lockedUntilMillis = time left), or unknown after a full lock ran out.
 */
sealed class AppLockState {
    data object NotLocked : AppLockState()
    data object ListedLock : AppLockState()
    data object LockUnknown : AppLockState()
    data class TimedLock(val lockedUntilMillis: Long) : AppLockState()
}
