/*
 * Builds the set of permissions the device must grant and asks the permission checker whether all
 * of them are held. The set depends on the firmware vendor, the Android version and whether
 * anti-removal is enabled.
 */
package unnamed

import android.os.Build

class RequiredPermissionsChecker(
    private val firmwareProvider: DeviceVendorDetector,
    private val childPermissionsInteractor: PermissionChecker2,
    private val antiRemovalFeatureProvider: AntiRemovalFeatureProvider
) {

    fun hasAllRequiredPermissions(): Boolean {
        val requiredPermissions = mutableSetOf<PermissionType>()
        requiredPermissions += PermissionType.AppUsageStatistics
        requiredPermissions += PermissionType.Microphone
        requiredPermissions += PermissionType.ForegroundLocation
        requiredPermissions += PermissionType.LocationSources
        requiredPermissions += PermissionType.LocationSourcesNetwork
        requiredPermissions += PermissionType.MobileData
        requiredPermissions += PermissionType.PowerSaving
        // MIUI devices need the vendor battery optimization permission instead of the standard
        // one, never both.
        if (firmwareProvider.isMiuiPresent) {
            requiredPermissions += PermissionType.XiaomiIgnoreBatteryOptimization
        } else {
            requiredPermissions += PermissionType.IgnoreBatteryOptimization
        }
        requiredPermissions += PermissionType.BackgroundData
        // These three permissions are required only on Android 10 (Q) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requiredPermissions += PermissionType.BackgroundLocation
            requiredPermissions += PermissionType.ShowAbove
            requiredPermissions += PermissionType.ActivityRecognition
        }
        requiredPermissions += PermissionType.PostNotifications
        requiredPermissions += PermissionType.AllowContacts
        requiredPermissions += PermissionType.CallService
        // Admin rights are required only while the anti-removal feature is on.
        if (antiRemovalFeatureProvider.isEnabled) {
            requiredPermissions += PermissionType.AdminRights
        }
        requiredPermissions += PermissionType.Accessibility

        // The whole set is checked in a single call rather than one permission at a time.
        return childPermissionsInteractor.hasPermissionSet(requiredPermissions)
    }
}
