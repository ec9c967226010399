package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import org.nordatra.appusage.child.data.AppsAndUsageSendingWorker
import org.nordatra.appusage.child.data.LockStatusWorker
import org.nordatra.appusage.child.data.UpdateLockStatusService
import org.nordatra.appusage.child.presentation.LockedCountDownFragment

/**
 * Starts lock status updates and usage data sending, and shows the locked count down UI.
 */
class LockStatusController(
    private val userProvider: StateProvider
) : LockStatusUpdater {

    /** Update application lock status */
    override fun updateLockStatus(context: Context, force: Boolean) {
        // A forced update starts the service directly; otherwise the update is left to the
        // scheduled worker.
        if (force) {
            UpdateLockStatusService.start(context)
        } else {
            LockStatusWorker.enqueue(context)
        }
    }

    /**
     * Send app usage data, if there is a user.
     */
    override fun sendUsageData(context: Context) {
        // Without a current user, no usage upload is scheduled at all.
        userProvider.get() ?: return
        AppsAndUsageSendingWorker.schedule(context)
    }

    /**
     * Show "count down" UI.
     * @param fragmentManager current FragmentManager to interact with the UI.
     * @param containerId a resource id that represents a place on the screen that can be filled with dynamic content.
     */
    override fun showLockedCountDown(fragmentManager: FragmentManager, containerId: Int) {
        fragmentManager.beginTransaction().replace(containerId, LockedCountDownFragment::class.java, null).commit()
    }
}
