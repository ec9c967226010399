/*
 * A flag set from the service callback and cleared by proceed after the permission state is read
 * again; Volatile makes a write on one thread visible to reads on another.
 */
package unnamed

/**
 * Moves the permission wizard on when the accessibility service connects or disconnects: the
 * permission state is read again, so the accessibility stage sees the change.
 */
class StageRouter(private val permissionChecker: PermissionChecker2) {
    @Volatile
    private var changed = false

    fun onServiceConnectionChanged(connected: Boolean) {
        changed = true
    }

    fun shouldProceed(): Boolean = changed

    fun proceed() {
        permissionChecker.refresh()
        changed = false
    }
}
