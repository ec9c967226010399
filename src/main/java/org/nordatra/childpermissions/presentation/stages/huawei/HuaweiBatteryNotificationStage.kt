/*
 * Defines the setup stage for Huawei battery notifications, covering the single
 * `HuaweiBatteryNotification` permission. Unlike the sibling stages, it takes no `AppConfig`, so
 * no text includes the app name. `isSupported` is never consulted, which leaves every choice
 * two-way on `isPaid`.
 */
package org.nordatra.childpermissions.presentation.stages.huawei

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.IconRes
import unnamed.ImageRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class HuaweiBatteryNotificationStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo
) : SetUpStage(permissionsInteractor, stagesInteractor) {
    /**
     * Paid builds get the kid battery icon, which the battery optimization stage also uses.
     */
    override val iconRes: Int = if (buildConfigProvider.isPaid()) IconRes.set_up_wizard_huawei_battery_kid else IconRes.set_up_wizard_huawei_battery_notification

    /**
     * The kid-device title goes to paid builds and the parent-device title to all others.
     */
    override val title: String = if (buildConfigProvider.isPaid()) {
        context.getString(StringRes.set_up_wizard_huawei_battery_manager_stage_title_for_kid_device)
    } else {
        context.getString(StringRes.set_up_wizard_huawei_battery_manager_stage_title_for_parent_device)
    }
    /**
     * This is a two-way choice with no format arguments, wrapped as a one-element list.
     */
    override val detailLines: ArrayList<String> =
        (if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.set_up_wizard_huawei_battery_manager_stage_detail_line_for_kid_device)
        } else {
            context.getString(StringRes.set_up_wizard_huawei_battery_manager_stage_detail_line_for_parent_device)
        }).let { arrayListOf(it) }
    /**
     * The battery optimization stage shares this description resource id.
     */
    override val descriptionRes: Int = StringRes.set_up_wizard_permission_stage_description_huawei_battery_optimization
    /**
     * A single type means `requestPermissions` issues one interactor request and the state is
     * passed through unchanged.
     */
    override val permissionTypes: List<PermissionType> = listOf(PermissionType.HuaweiBatteryNotification)
    override val image: StageIcon.Pending = StageIcon.Pending(ImageRes.ic_set_up_wizard_permission_notification)
    override val description: String = context.getString(StringRes.set_up_wizard_notification_description)
    override val actionLabel: String = context.getString(StringRes.set_up_wizard_notification_action_label)
    override val footerText: String = context.getString(StringRes.set_up_wizard_extra_help_footer)
}
