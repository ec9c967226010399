package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.Fragment

class AppsInfoPermissionHandler(
    private val sharedPreferences: SharedPreferences
) : PermissionHandler {

    override fun onFragmentAttached(fragment: Fragment) {}

    override fun requestPermission(
        permission: Permission
    ): y42<PermissionState> {
        return y42.e(::grantPermission)
    }

    /**
     * The consent flag is written before Granted is emitted.
     */
    private fun grantPermission(emitter: H42<PermissionState>) {
        sharedPreferences.edit {
            putBoolean("AppsInfoCollectionAccepted", true)
        }
        emitter.c(PermissionState.Granted)
    }

    /**
     * Always reports granted, whatever permission is asked.
     */
    override fun hasPermission(permission: Permission): Boolean {
        return true
    }

    companion object
}
