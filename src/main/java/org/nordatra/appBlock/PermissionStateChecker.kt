/*
 * Reports permission states for the app. The accessibility check looks at whether the
 * AppAccessibilityService instance is set. Each other check asks PermissionChecker2 whether one
 * PermissionType is granted.
 */
package org.nordatra.appBlock

import unnamed.PermissionChecker2
import unnamed.PermissionStateProvider
import unnamed.PermissionType

class PermissionStateChecker(
    private val permissionsInteractor: PermissionChecker2,

) : PermissionStateProvider {

    override fun isAccessibilityServiceEnabled(): Boolean {
        // True only while AppAccessibilityService.instance is non-null, so the result follows
        // whether the service is connected, not a stored setting.
        return AppAccessibilityService.instance != null
    }

    override fun isIgnoringBatteryOptimization(): Boolean {
        return permissionsInteractor.isGranted(PermissionType.IgnoreBatteryOptimization)
    }

    override fun hasAppUsageStatistics(): Boolean {
        return permissionsInteractor.isGranted(PermissionType.AppUsageStatistics)
    }

    override fun canShowAbove(): Boolean {
        return permissionsInteractor.isGranted(PermissionType.ShowAbove)
    }

    override fun hasAdminRights(): Boolean {
        return permissionsInteractor.isGranted(PermissionType.AdminRights)
    }

}
