/*
 * Permission requester that answers every request with the state given at construction.
 */
package unnamed

class ConstantPermissionHandler(private val result: PermissionState) : PermissionRequester {
    override fun requestPermission(permission: PermissionType): PermissionState = result
}
