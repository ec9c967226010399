/*
 * Grants the apps-info permission without prompting: a request records acceptance in
 * SharedPreferences and emits Granted, and the check always reports true.
 */
package unnamed

import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import io.reactivex.Single
import io.reactivex.SingleEmitter

class AppsInfoPermissionHandler(
    private val sharedPreferences: SharedPreferences
) : PermissionHandler {

    override fun onFragmentAttached(fragment: Fragment) {}

    /**
     * The permission type is ignored, and because Single.create defers its work, the flag is
     * written on each subscription rather than when this is called.
     */
    override fun requestPermission(
        permission: PermissionType
    ): Single<PermissionState> {
        return Single.create(::grantPermission)
    }

    private fun grantPermission(emitter: SingleEmitter<PermissionState>) {
        sharedPreferences.edit {
            putBoolean("AppsInfoCollectionAccepted", true)
        }
        emitter.onSuccess(PermissionState.Granted)
    }

    override fun hasPermission(permission: PermissionType): Boolean {
        return true
    }

    companion object
}
