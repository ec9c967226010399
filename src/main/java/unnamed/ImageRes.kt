/*
 * Holds the drawable ids of the set-up wizard screens as properties, each read from the generated
 * R class when the object is first accessed.
 */
package unnamed

/**
 * Set-up wizard images.
 */
object ImageRes {
    val ic_set_up_wizard_permission_autostart = R.drawable.ic_set_up_wizard_permission_autostart
    val ic_set_up_wizard_permission_notification = R.drawable.ic_set_up_wizard_permission_notification
    val ic_wizard_huawei_energy_stamina_mode = R.drawable.ic_wizard_huawei_energy_stamina_mode
    val ic_wizard_lenovo_or_asus_consumption_statistics_background_locator = R.drawable.ic_wizard_lenovo_or_asus_consumption_statistics_background_locator
}
