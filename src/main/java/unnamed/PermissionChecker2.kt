/*
 * Declares what a permission checker answers: readiness, whether a request can be made, grant and
 * denial state per permission or set, a stream of permissions, and a refresh.
 */
package unnamed

import io.reactivex.Observable

interface PermissionChecker2 {
    fun arePermissionsReady(): Boolean
    fun canRequest(): Boolean
    fun isGranted(permission: PermissionType): Boolean
    fun isAllGranted(): Boolean
    fun isDenied(): Boolean
    fun getPermissionStatus(permission: PermissionType): PermissionState
    fun getPermissionStatuses(): PermissionState
    fun getPermissions(): Observable<PermissionType>
    fun hasPermissions(vararg permissions: PermissionType): Boolean
    fun hasPermissionSet(permissions: Set<PermissionType>): Boolean
    fun refresh()
}
