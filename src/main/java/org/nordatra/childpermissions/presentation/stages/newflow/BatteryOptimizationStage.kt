/*
 * Describes the step that asks for the app to be exempted from battery optimization. Its texts are
 * fixed at construction, but the description and the help link are chosen by two checks: one on
 * the vendor's custom battery settings and one for Manufacturer.Honor on Android 13 or later. The
 * two when blocks test these in opposite order, so the two results can come from different
 * branches. The helper methods read firmwareProvider, so it is kept as a property while the other
 * constructor arguments are not.
 */
package org.nordatra.childpermissions.presentation.stages.newflow

import android.content.Context
import android.os.Build

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage

import unnamed.AppConfig
import unnamed.Drawables
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

/**
 * Этап "Не экономить батарею".
 *
 * Описание и справка зависят от производителя и версии Android:
 * - Honor на Android 13+ получает отдельные тексты
 * - производители с особыми настройками батареи получают свои тексты
 */

class BatteryOptimizationStage(

    permissionsInteractor: PermissionInteractor,

    stagesInteractor: StagesInteractor,

    private val firmwareProvider: DeviceVendorDetector,

    context: Context,
    config: AppConfig
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.permissionStageIcon

    override val title = context.getString(StringRes.permissionStageTitle)

    override val detailLines = arrayListOf(
        context.getString(StringRes.permissionStageDetail, config.getAppName())
    )

    override val descriptionRes = StringRes.permissionStageDescription

    /**
     * The helper returns a list with the single IgnoreBatteryOptimization type.
     */
    override val permissionTypes = buildPermissions()

    override val image = StageIcon.Alternative

    /**
     * The first matching branch wins. A vendor with custom battery settings gets the vendor text
     * even on a Honor device at API 33 or higher. The Honor text is reached only when the vendor
     * reports no custom settings.
     */
    override val description = context.getString(
        when {
            firmwareProvider.getVendor().hasCustomBatterySettings() -> StringRes.batteryOptimizationVendorDescription
            isHonorAndroid13() -> StringRes.batteryOptimizationHonorDescription
            else -> StringRes.batteryOptimizationDescription
        }
    )

    override val actionLabel = context.getString(StringRes.batteryOptimizationAction)

    override val footerText = context.getString(StringRes.permissionStageFooter)

    /**
     * The order is reversed from the description. So a Honor device on API 33 or higher that also
     * reports custom battery settings shows the vendor description but the Honor help link.
     */
    override val helpUrl = context.getString(
        when {
            isHonorAndroid13() -> StringRes.batteryOptimizationHonorHelp
            firmwareProvider.getVendor().hasCustomBatterySettings() -> StringRes.batteryOptimizationVendorHelp
            else -> StringRes.permissionStageHelp
        }
    )

    private fun buildPermissions(): List<PermissionType> {
        return listOf(PermissionType.IgnoreBatteryOptimization)
    }

    /**
     * Returns true only for Manufacturer.Honor with SDK_INT at TIRAMISU (API 33, Android 13) or
     * above. For example, Honor on API 32 returns false and falls through to the next branch.
     */
    private fun isHonorAndroid13(): Boolean {
        return firmwareProvider.getVendor() == Manufacturer.Honor
            && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

}
