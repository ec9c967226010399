/*
 * Defines the setup stage for ignoring Huawei battery optimization, covering the single
 * `HuaweiIgnoreBatteryOptimization` permission. Display values are fixed at construction: `isPaid`
 * chooses the icon and title, and `isSupported` further splits the detail line for non-paid
 * builds. The app name from `AppConfig` fills the kid and unsupported detail lines.
 */
package org.nordatra.childpermissions.presentation.stages.huawei

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.IconRes
import unnamed.ImageRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class HuaweiBatteryOptimizationStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo
) : SetUpStage(permissionsInteractor, stagesInteractor) {
    /**
     * Paid builds get the kid battery icon and others the plain battery icon, the same pair used
     * by the auto-start stage's non-paid branch and the battery notification stage's paid branch.
     */
    override val iconRes: Int = if (buildConfigProvider.isPaid()) IconRes.set_up_wizard_huawei_battery_kid else IconRes.set_up_wizard_huawei_battery

    /**
     * Paid builds get the kid title, and all other builds get the parent-local title.
     */
    override val title: String =
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.set_up_wizard_huawei_ignore_battery_optimization_stage_title_kid)
        } else {
            context.getString(StringRes.set_up_wizard_huawei_ignore_battery_optimization_stage_title_parent_local)
        }

    /**
     * Paid builds get the kid line with the app name. Non-paid builds branch on `isSupported`:
     * supported takes no argument and unsupported adds the app name. The result is one list
     * element.
     */
    override val detailLines: ArrayList<String> =
        (if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.set_up_wizard_huawei_ignore_battery_optimization_stage_detail_line_kid, config.getAppName())
        } else {
            if (buildConfigProvider.isSupported()) {
                context.getString(StringRes.set_up_wizard_huawei_ignore_battery_optimization_stage_detail_line_supported)
            } else {
                context.getString(StringRes.set_up_wizard_huawei_ignore_battery_optimization_stage_detail_line_unsupported, config.getAppName())
            }
        }).let { arrayListOf(it) }
    /**
     * This description resource id is the same one the battery notification stage uses.
     */
    override val descriptionRes: Int = StringRes.set_up_wizard_permission_stage_description_huawei_battery_optimization
    /**
     * With one type, `permissionState` is read straight from the interactor, and there is no
     * Forbidden or Unknown merging.
     */
    override val permissionTypes: List<PermissionType> = listOf(PermissionType.HuaweiIgnoreBatteryOptimization)
    override val image: StageIcon.Pending = StageIcon.Pending(ImageRes.ic_wizard_huawei_energy_stamina_mode)
    /**
     * This string is resolved independently of `descriptionRes` above.
     */
    override val description: String = context.getString(StringRes.set_up_wizard_battery_optimization_description)
    override val actionLabel: String = context.getString(StringRes.set_up_wizard_battery_optimization_action_label)
    override val footerText: String = context.getString(StringRes.set_up_wizard_extra_help_footer)
}
