/*
 * Reports whether PermissionUtils considers the permission granted for this context.
 */
package unnamed

import android.content.Context

class PermissionChecker3(
    private val context: Context
) {
    fun hasPermission(): Boolean {
        return PermissionUtils.isGranted(context)
    }
}
