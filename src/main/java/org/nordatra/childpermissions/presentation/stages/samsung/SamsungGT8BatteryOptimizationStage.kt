/*
 * Describes a battery-optimization step for SamsungIgnoreBatteryOptimization whose icon, title and
 * detail line vary with StoreInfo. isPaid is queried separately in each of those three
 * initializers, and isSupported is queried only when isPaid is false. All other texts are fixed,
 * and the illustration is a StageIcon.Pending that wraps an image resource.
 */
package org.nordatra.childpermissions.presentation.stages.samsung

import android.content.Context

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage

import unnamed.AppConfig
import unnamed.StoreInfo
import unnamed.Drawables
import unnamed.IconRes
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

/**
 * Этап отключения оптимизации батареи на Samsung.
 *
 * Иконка, заголовок и подробности зависят от StoreInfo.
 */
class SamsungGT8BatteryOptimizationStage(

    permissionsInteractor: PermissionInteractor,

    stagesInteractor: StagesInteractor,

    context: Context,
    config: AppConfig,

    buildConfigProvider: StoreInfo
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * A paid build gets its own icon, and every other build gets the regular one.
     */
    override val iconRes = if (buildConfigProvider.isPaid()) {
        Drawables.samsungBatteryPaidIcon
    } else {
        Drawables.samsungBatteryIcon
    }

    override val title = if (buildConfigProvider.isPaid()) {
        context.getString(StringRes.samsungBatteryPaidTitle)
    } else {
        context.getString(StringRes.samsungBatteryTitle)
    }

    /**
     * The first true condition wins. A paid build gets the paid detail with the app name.
     * Otherwise a supported build gets the supported detail, which has no format argument.
     * Otherwise the default detail with the app name is used. For example, isPaid false and
     * isSupported true gives the supported detail.
     */
    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.samsungBatteryPaidDetail, config.getAppName())
        } else if (buildConfigProvider.isSupported()) {
            context.getString(StringRes.samsungBatterySupportedDetail)
        } else {
            context.getString(StringRes.samsungBatteryDetail, config.getAppName())
        }
    )

    override val descriptionRes = StringRes.samsungBatteryDescription

    override val permissionTypes = listOf(PermissionType.SamsungIgnoreBatteryOptimization)

    override val image = StageIcon.Pending(
        IconRes.samsungBatteryImage
    )

    override val description = context.getString(StringRes.samsungBatteryTitle)

    override val actionLabel = context.getString(StringRes.samsungBatteryDetail, config.getAppName())

    override val footerText = context.getString(StringRes.samsungStageFooter)

}
