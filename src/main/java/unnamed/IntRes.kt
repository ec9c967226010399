/*
 * Names the drawable ids of the stage list. Each value is an R.drawable int, fixed when the object
 * is first accessed. Several icons come as a plain and a paid variant, such as app usage,
 * permissions, show-above, autostart and battery, and the Declined icons sit beside the icons for
 * the granted states.
 */
package unnamed

/**
 * Stage list icons.
 */
object IntRes {
    val accessibilityIconRes = R.drawable.accessibilityIconRes
    val activityDeclinedIconRes = R.drawable.activityDeclinedIconRes
    val contactsDeclinedIconRes = R.drawable.contactsDeclinedIconRes
    val ic_stage_app_usage = R.drawable.ic_stage_app_usage
    val ic_stage_app_usage_paid = R.drawable.ic_stage_app_usage_paid
    val ic_stage_apps_info = R.drawable.ic_stage_apps_info
    val ic_stage_background_data = R.drawable.ic_stage_background_data
    val ic_stage_general = R.drawable.ic_stage_general
    val ic_stage_microphone = R.drawable.ic_stage_microphone
    val ic_stage_permissions_paid = R.drawable.ic_stage_permissions_paid
    val locationIcon = R.drawable.locationIcon
    val locationSourcesIcon = R.drawable.locationSourcesIcon
    val microDeclinedIconRes = R.drawable.microDeclinedIconRes
    val networkIcon = R.drawable.networkIcon
    val postNotificationsIcon = R.drawable.postNotificationsIcon
    val powerSavingIcon = R.drawable.powerSavingIcon
    val showAboveIcon = R.drawable.showAboveIcon
    val showAbovePaidIcon = R.drawable.showAbovePaidIcon
    val whitelistSuccessIcon = R.drawable.whitelistSuccessIcon
    val xiaomiAutoStartIcon = R.drawable.xiaomiAutoStartIcon
    val xiaomiAutoStartIconPaid = R.drawable.xiaomiAutoStartIconPaid
    val xiaomiBatteryIcon = R.drawable.xiaomiBatteryIcon
    val xiaomiBatteryIconPaid = R.drawable.xiaomiBatteryIconPaid
}
