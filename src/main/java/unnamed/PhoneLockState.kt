/*
 * Locked carries the moment the lock ends; Unlocked is one shared object with no data.
 */
package unnamed

import java.util.Date

/**
 * Whole-phone lock as the parent set it: locked until a moment, or not locked.
 */
sealed class PhoneLockState {
    data class Locked(val lockUntilDate: Date) : PhoneLockState()
    data object Unlocked : PhoneLockState()
}
