/*
 * A contract for screen-time lock work; showLockedCountDown places its UI in the container with
 * the given id, managed by fragmentManager.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager

/** Refreshes the screen-time lock, sends the apps and their usage, shows the locked countdown. */
interface LockStatusUpdater {
    fun updateLockStatus(context: Context, force: Boolean)
    fun sendUsageData(context: Context)
    fun showLockedCountDown(fragmentManager: FragmentManager, containerId: Int)
}
