/*
 * Answers a permission request from the device's Data Saver setting and ignores which permission
 * was asked for. It returns Forbidden when background data is restricted for this app and Granted
 * otherwise.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

class BackgroundRestrictionChecker(
    private val context: Context,
) : PermissionRequester {

    @SuppressLint("NewApi")
    override fun requestPermission(permission: PermissionType): PermissionState {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The whitelisted and disabled statuses both fall to Granted.
        return if (connectivityManager.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
            PermissionState.Forbidden
        } else {
            PermissionState.Granted
        }
    }
}
