/*
 * Describes the ShowAbove setup stage. Its icon, title and detail line are chosen by StoreInfo,
 * and its picture and description are chosen by device vendor. The app name from AppConfig is
 * formatted into the description and, in one branch, into the detail line. Whether the stage may
 * be skipped follows AntiRemovalFeatureProvider.isEnabled, read once at construction.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AntiRemovalFeatureProvider
import unnamed.AppConfig
import unnamed.DeviceVendorDetector
import unnamed.IconRes
import unnamed.IntRes
import unnamed.Manufacturer
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class ShowAboveStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo,
    antiRemovalFeatureProvider: AntiRemovalFeatureProvider,
    firmwareProvider: DeviceVendorDetector,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = if (buildConfigProvider.isPaid()) {
        IntRes.showAbovePaidIcon
    } else {
        IntRes.showAboveIcon
    }

    override val title = if (buildConfigProvider.isPaid()) {
        context.getString(StringRes.showAboveTitlePaid)
    } else {
        context.getString(StringRes.showAboveTitle)
    }

    /**
     * Checks run in order, so paid wins over supported: a build where both return true gets the
     * paid text. Only the last branch inserts appName.
     */
    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.showAboveDetailPaid)
        } else if (buildConfigProvider.isSupported()) {
            context.getString(StringRes.showAboveDetailSupported)
        } else {
            context.getString(
                StringRes.showAboveDetail,
                config.appName,
            )
        },
    )

    override val descriptionRes = StringRes.showAboveDescription

    override val actionLabel = context.getString(StringRes.showAboveAction)

    override val image = StageIcon.Pending(
        when (firmwareProvider.vendor) {
            // Samsung, Infinix and Oppo share the Samsung picture, Huawei and Honor share another,
            // and every other vendor gets the generic one.
            Manufacturer.Samsung,
            Manufacturer.Infinix,
            Manufacturer.Oppo,
            -> IconRes.showAboveImageSamsung
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.showAboveImageHuawei
            else -> IconRes.showAboveImage
        },
    )

    /**
     * Unlike the image, Huawei and Honor fall through to the generic text here. Both strings take
     * appName as a format argument.
     */
    override val description = when (firmwareProvider.vendor) {
        Manufacturer.Samsung,
        Manufacturer.Infinix,
        Manufacturer.Oppo,
        -> context.getString(
            StringRes.showAboveDescriptionTextSamsung,
            config.appName,
        )
        else -> context.getString(
            StringRes.showAboveDescriptionText,
            config.appName,
        )
    }

    override val footerText = context.getString(StringRes.stageFooter)

    override val permissionTypes = listOf(PermissionType.ShowAbove)

    override val isSkippable = antiRemovalFeatureProvider.isEnabled
}
