/*
 * Per-kind permission contract. The attached fragment hosts the requests, and each request answers
 * once with the resulting state.
 */
package unnamed

import androidx.fragment.app.Fragment
import io.reactivex.Single

/**
 * Asks for one kind of permission and tells whether it is held.
 */
interface PermissionHandler {
    fun onFragmentAttached(fragment: Fragment)

    fun requestPermission(permission: PermissionType): Single<PermissionState>

    fun hasPermission(permission: PermissionType): Boolean
}
