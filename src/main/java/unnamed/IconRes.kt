/*
 * Collects the drawable resource ids of the stage images under plain names, so callers pick a
 * picture by setting and vendor through one object. Each value is an Int taken from R.drawable.
 * Not every setting has an image for every vendor, so a lookup must handle the missing variants
 * noted below.
 */
package unnamed

/**
 * Stage images, one per vendor where the settings screens differ.
 */
object IconRes {
    /**
     * Accessibility images come in a default and three vendor variants.
     */
    val accessibilityIconDefault = R.drawable.accessibilityIconDefault
    val accessibilityIconHuawei = R.drawable.accessibilityIconHuawei
    val accessibilityIconSamsung = R.drawable.accessibilityIconSamsung
    val accessibilityIconXiaomi = R.drawable.accessibilityIconXiaomi
    val activityIconDefault = R.drawable.activityIconDefault
    val activityIconHuawei = R.drawable.activityIconHuawei
    val activityIconSamsung = R.drawable.activityIconSamsung
    val activityIconXiaomi = R.drawable.activityIconXiaomi
    /**
     * Background location has default, Huawei and Samsung images only.
     */
    val backgroundLocationDefault = R.drawable.backgroundLocationDefault
    val backgroundLocationHuawei = R.drawable.backgroundLocationHuawei
    val backgroundLocationSamsung = R.drawable.backgroundLocationSamsung
    /**
     * Contacts has no Samsung image.
     */
    val contactsIconDefault = R.drawable.contactsIconDefault
    val contactsIconHuawei = R.drawable.contactsIconHuawei
    val contactsIconXiaomi = R.drawable.contactsIconXiaomi
    val defaultIcon = R.drawable.defaultIcon
    val genericIcon = R.drawable.genericIcon
    val huaweiIcon = R.drawable.huaweiIcon
    val img_admin_rights = R.drawable.img_admin_rights
    val img_app_usage_default = R.drawable.img_app_usage_default
    val img_app_usage_huawei = R.drawable.img_app_usage_huawei
    val img_app_usage_samsung = R.drawable.img_app_usage_samsung
    val img_app_usage_xiaomi = R.drawable.img_app_usage_xiaomi
    val img_background_data_default = R.drawable.img_background_data_default
    val img_background_data_honor = R.drawable.img_background_data_honor
    val locationIcon = R.drawable.locationIcon
    /**
     * Mandatory location, microphone and phone images exist as default, Huawei and Xiaomi only.
     */
    val mandatoryLocationDefault = R.drawable.mandatoryLocationDefault
    val mandatoryLocationHuawei = R.drawable.mandatoryLocationHuawei
    val mandatoryLocationXiaomi = R.drawable.mandatoryLocationXiaomi
    val microIconDefault = R.drawable.microIconDefault
    val microIconHuawei = R.drawable.microIconHuawei
    val microIconXiaomi = R.drawable.microIconXiaomi
    /**
     * Mobile data and notifications images come in all four variants.
     */
    val mobileDataDefault = R.drawable.mobileDataDefault
    val mobileDataHuawei = R.drawable.mobileDataHuawei
    val mobileDataSamsung = R.drawable.mobileDataSamsung
    val mobileDataXiaomi = R.drawable.mobileDataXiaomi
    val networkOffIcon = R.drawable.networkOffIcon
    val networkOnIcon = R.drawable.networkOnIcon
    val notificationsDefault = R.drawable.notificationsDefault
    val notificationsHuawei = R.drawable.notificationsHuawei
    val notificationsSamsung = R.drawable.notificationsSamsung
    val notificationsXiaomi = R.drawable.notificationsXiaomi
    val phoneIconDefault = R.drawable.phoneIconDefault
    val phoneIconHuawei = R.drawable.phoneIconHuawei
    val phoneIconXiaomi = R.drawable.phoneIconXiaomi
    /**
     * Post notifications and power saving images use an unsuffixed name for the default and add
     * three vendor variants.
     */
    val postNotificationsImage = R.drawable.postNotificationsImage
    val postNotificationsImageHuawei = R.drawable.postNotificationsImageHuawei
    val postNotificationsImageSamsung = R.drawable.postNotificationsImageSamsung
    val postNotificationsImageXiaomi = R.drawable.postNotificationsImageXiaomi
    val powerSavingImage = R.drawable.powerSavingImage
    val powerSavingImageHuawei = R.drawable.powerSavingImageHuawei
    val powerSavingImageSamsung = R.drawable.powerSavingImageSamsung
    val powerSavingImageXiaomi = R.drawable.powerSavingImageXiaomi
    val samsungBackgroundDataImage = R.drawable.samsungBackgroundDataImage
    val samsungBatteryImage = R.drawable.samsungBatteryImage
    val set_up_wizard_huawei_autorun = R.drawable.set_up_wizard_huawei_autorun
    val set_up_wizard_huawei_background_data = R.drawable.set_up_wizard_huawei_background_data
    val set_up_wizard_huawei_battery = R.drawable.set_up_wizard_huawei_battery
    val set_up_wizard_huawei_battery_kid = R.drawable.set_up_wizard_huawei_battery_kid
    val set_up_wizard_huawei_battery_notification = R.drawable.set_up_wizard_huawei_battery_notification
    /**
     * showAboveImage has no Xiaomi variant.
     */
    val showAboveImage = R.drawable.showAboveImage
    val showAboveImageHuawei = R.drawable.showAboveImageHuawei
    val showAboveImageSamsung = R.drawable.showAboveImageSamsung
    val xiaomiAutoStartImage = R.drawable.xiaomiAutoStartImage
    val xiaomiBatteryImage = R.drawable.xiaomiBatteryImage
    val xiaomiIcon = R.drawable.xiaomiIcon
}
