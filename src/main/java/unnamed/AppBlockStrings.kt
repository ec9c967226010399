package unnamed

/** String resource ids of the guard views. */
object AppBlockStrings {
    val appLocked = R.string.guard_app_locked
    val hoursMinutesLeft = R.string.guard_hours_minutes_left
    val hoursLeft = R.string.guard_hours_left
    val minutesLeft = R.string.guard_minutes_left
    val askToUnblockMessage = R.string.guard_ask_to_unblock_message
    val unblockUnavailable = R.string.guard_unblock_unavailable
}
