/*
 * Describes a fixed battery-optimization step for SamsungIgnoreBatteryOptimization. Every text and
 * icon is a constant resource resolved once from Context, with no device, version or store checks.
 * It requests the same permission type and uses the same Pending image as
 * SamsungGT8BatteryOptimizationStage, but it uses the samsungLegacy strings and icon.
 */
package org.nordatra.childpermissions.presentation.stages.samsung

import android.content.Context

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage

import unnamed.Drawables
import unnamed.IconRes
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

/**
 * Этап отключения оптимизации батареи на Samsung.
 */
class SamsungLT9BatteryOptimizationStage(

    permissionsInteractor: PermissionInteractor,

    stagesInteractor: StagesInteractor,

    context: Context
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.samsungLegacyBatteryIcon

    override val title = context.getString(StringRes.samsungLegacyBatteryTitle)

    /**
     * The detail string takes no format argument here, unlike the app-name variants in
     * SamsungGT8BatteryOptimizationStage.
     */
    override val detailLines = arrayListOf(
        context.getString(StringRes.samsungLegacyBatteryDetail)
    )

    override val descriptionRes = StringRes.samsungLegacyBatteryDescription

    override val permissionTypes = listOf(PermissionType.SamsungIgnoreBatteryOptimization)

    override val image = StageIcon.Pending(
        IconRes.samsungBatteryImage
    )

    override val description = context.getString(StringRes.samsungLegacyBatteryTitle)

    override val actionLabel = context.getString(StringRes.samsungLegacyBatteryDetail)

    override val footerText = context.getString(StringRes.samsungStageFooter)

}
