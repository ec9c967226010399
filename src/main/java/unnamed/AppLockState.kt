package unnamed

/**
 * Lock state of one app: not locked, on the parent's locked list, under a timed full lock
 * (timeLeftMillis), or unknown after a full lock ran out.
 */
sealed class AppLockState {
    data object NotLocked : AppLockState()
    data object ListedLock : AppLockState()
    data object LockUnknown : AppLockState()
    data class TimedLock(val timeLeftMillis: Long) : AppLockState()
}
