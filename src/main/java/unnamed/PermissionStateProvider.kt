/*
 * Read-only checks of the five grants listed, each telling whether that grant is held right now.
 */
package unnamed

/** The permissions the blocker works with, as the app knows them. */
interface PermissionStateProvider {
    fun isAccessibilityServiceEnabled(): Boolean
    fun isIgnoringBatteryOptimization(): Boolean
    fun hasAppUsageStatistics(): Boolean
    fun canShowAbove(): Boolean
    fun hasAdminRights(): Boolean
}
