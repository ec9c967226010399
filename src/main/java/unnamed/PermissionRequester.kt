/*
 * Functional interface, usable as a lambda, that returns a PermissionState for each requested
 * PermissionType.
 */
package unnamed

fun interface PermissionRequester {
    fun requestPermission(permission: PermissionType): PermissionState
}
