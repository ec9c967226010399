/*
 * Contract of the set-up stages. requestPermission returns a Single with the state after the ask.
 * The other queries read the current state without asking, and reset drops a waiting request.
 */
package unnamed

import io.reactivex.Single

/**
 * Asks for and reports the permissions that the set-up stages cover.
 */
interface PermissionInteractor {
    fun requestPermission(type: PermissionType): Single<PermissionState>

    fun getPermissionStatus(type: PermissionType): PermissionState

    /**
     * False once the system will no longer show the permission dialog for this type.
     */
    fun isDialogAvailable(type: PermissionType): Boolean

    fun isRequestable(type: PermissionType): Boolean

    fun hasPermissions(vararg types: PermissionType): Boolean

    fun reset()
}
