/*
 * Answers whether the app currently holds several location, activity-recognition and phone-state
 * permissions, and whether it is exempt from battery optimizations. Each check asks the Context
 * again on every call, so results follow grants and revocations made at runtime. Only the
 * PowerManager is kept, and it is fetched lazily.
 */
package app.session

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager

class PermissionChecker2(private val context: Context) {

    /**
     * Fetched on the first battery check; if getSystemService returns null,
     * isIgnoringBatteryOptimizations reports false.
     */
    private val powerManager: PowerManager? by lazy { context.getSystemService(PowerManager::class.java) }
    private val activityRecognitionPermission = "android.permission.ACTIVITY_RECOGNITION"
    private val fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION"
    private val coarseLocationPermission = "android.permission.ACCESS_COARSE_LOCATION"
    private val backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION"
    private val phoneStatePermission = "android.permission.READ_PHONE_STATE"

    // Activity recognition is a runtime permission only from API 29 on.
    fun hasActivityRecognitionPermission(): Boolean {
        return Build.VERSION.SDK_INT < 29 || context.checkSelfPermission(activityRecognitionPermission) == PackageManager.PERMISSION_GRANTED
    }

    fun isIgnoringBatteryOptimizations(): Boolean {
        val packageName = context.packageName
        return powerManager?.isIgnoringBatteryOptimizations(packageName) ?: false
    }

    fun hasLocationPermission(): Boolean {
        // Either grant is enough, so a coarse-only grant returns true here.
        return (context.checkSelfPermission(coarseLocationPermission) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(fineLocationPermission) == PackageManager.PERMISSION_GRANTED)
    }

    // Background location is a runtime permission only from API 29 on; below it a foreground
    // grant covers it.
    fun hasBackgroundLocationPermission(): Boolean {
        // For example, on API 28 with only coarse granted this is true; on API 30 with background
        // granted but neither foreground grant it is false.
        return hasLocationPermission() && (Build.VERSION.SDK_INT < 29
                || context.checkSelfPermission(backgroundLocationPermission) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Unlike hasLocationPermission, a coarse-only grant gives false here.
     */
    fun hasFineLocationPermission(): Boolean {
        return context.checkSelfPermission(fineLocationPermission) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPhoneStatePermission(): Boolean {
        return context.checkSelfPermission(phoneStatePermission) == PackageManager.PERMISSION_GRANTED
    }


}
