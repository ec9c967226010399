/*
 * Describes the power saving setup stage, building its title, detail line, action label and footer
 * from resources through the Context at construction. The vendor reported by DeviceVendorDetector
 * is read twice: once to pick the picture and once to pick the description text. The stage checks
 * the single PowerSaving permission.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.DeviceVendorDetector
import unnamed.IconRes
import unnamed.IntRes
import unnamed.Manufacturer
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StringRes

class PowerSavingStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    firmwareProvider: DeviceVendorDetector,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = IntRes.powerSavingIcon

    override val title = context.getString(StringRes.powerSavingTitle)

    override val detailLines = arrayListOf(
        context.getString(StringRes.powerSavingDetail),
    )

    override val descriptionRes = StringRes.powerSavingDescription

    override val actionLabel = context.getString(StringRes.powerSavingAction)

    override val image = StageIcon.Pending(
        when (firmwareProvider.vendor) {
            Manufacturer.Xiaomi -> IconRes.powerSavingImageXiaomi
            Manufacturer.Samsung -> IconRes.powerSavingImageSamsung
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.powerSavingImageHuawei
            else -> IconRes.powerSavingImage
        },
    )

    /**
     * Samsung gets its own picture above but the generic description here, while Huawei and Honor
     * share one text.
     */
    override val description = when (firmwareProvider.vendor) {
        Manufacturer.Xiaomi -> context.getString(StringRes.powerSavingDescriptionTextXiaomi)
        Manufacturer.Huawei, Manufacturer.Honor -> context.getString(StringRes.powerSavingDescriptionTextHuawei)
        else -> context.getString(StringRes.powerSavingDescriptionText)
    }

    /**
     * This is the shared stageFooter string, not a stage-specific one.
     */
    override val footerText = context.getString(StringRes.stageFooter)

    override val permissionTypes = listOf(PermissionType.PowerSaving)
}
