/*
 * A presenter with one action, which leaves the app for the system settings.
 */
package unnamed

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity

/**
 * The Samsung Kids warning: the app can't work inside Samsung Kids mode, so the button takes the
 * child to the device settings to leave it.
 */
class SamsungKidsPresenter(dependency: Dependency) : BasePresenter<Lifecycle>(dependency) {

    fun onButtonClicked(activity: FragmentActivity) {
        // This opens the general settings screen; startActivity throws ActivityNotFoundException
        // when no activity handles the action.
        activity.startActivity(Intent(Settings.ACTION_SETTINGS))
    }
}
