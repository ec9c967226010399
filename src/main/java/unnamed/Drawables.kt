/*
 * Names drawable ids for permission-stage icons, rating stars, playback, pedometer steps and group
 * dividers, so code refers to them by property rather than through R. Each val is an Int fixed
 * when the object is first used.
 */
package unnamed

/**
 * Drawable resource ids.
 */
object Drawables {
    val apps_info_image = R.drawable.apps_info_image
    /**
     * Several icons come in a plain and a Paid form, each a separate resource; the caller chooses
     * which one to show.
     */
    val backgroundLocationIcon = R.drawable.backgroundLocationIcon
    val backgroundLocationIconPaid = R.drawable.backgroundLocationIconPaid
    val callManagementIcon = R.drawable.callManagementIcon
    val callManagementIconPaid = R.drawable.callManagementIconPaid
    val contactsIcon = R.drawable.contactsIcon
    val contactsIconPaid = R.drawable.contactsIconPaid
    val locationDeclinedIcon = R.drawable.locationDeclinedIcon
    val mandatoryLocationIcon = R.drawable.mandatoryLocationIcon
    val microphoneStageIcon = R.drawable.microphoneStageIcon
    val mobileDataIcon = R.drawable.mobileDataIcon
    val notificationsFirstDeclineIcon = R.drawable.notificationsFirstDeclineIcon
    val notificationsMandatoryIcon = R.drawable.notificationsMandatoryIcon
    val permissionStageIcon = R.drawable.permissionStageIcon
    val samsungBackgroundDataIcon = R.drawable.samsungBackgroundDataIcon
    val samsungBatteryIcon = R.drawable.samsungBatteryIcon
    val samsungBatteryPaidIcon = R.drawable.samsungBatteryPaidIcon
    val samsungLegacyBatteryIcon = R.drawable.samsungLegacyBatteryIcon
    /** Star of a tenetds rating bar: filled when selected, empty otherwise. */
    val ratingStar = R.drawable.screens_rating_star
    /**
     * This holds ic_play, while DrawableIds.ic_play holds chat_play, so the two play names point
     * at different resources.
     */
    val play = R.drawable.ic_play
    val pingoStart = R.drawable.pedometer_pingo_start
    val pingoStep = R.drawable.pedometer_pingo_step
    /** Dividers between the blocks of a UniversalGroup. */
    val divider = R.drawable.universal_group_divider
    val dividerNone = R.drawable.universal_group_divider_none
    /**
     * dividerInset is a third divider with no counterpart in DrawableIds.
     */
    val dividerInset = R.drawable.universal_group_divider_inset
}
