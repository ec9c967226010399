/*
 * Describes the setup stage for PermissionType.MandatoryLocationAndroidLessThan10. Apart from the
 * permission type, every displayed value matches AndroidGT9LocationMandatoryStage. The
 * DeviceVendorDetector is read once, for the illustration, and all strings are fetched from
 * Context during construction.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.StoreInfo
import unnamed.Drawables
import unnamed.IconRes
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

/**
 * firmwareProvider comes first here, while the GT9 mandatory stage takes permissionsInteractor
 * first. Callers that pass arguments by position must follow each class's own order.
 */
class AndroidLT10LocationMandatoryStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val permissionTypes: List<PermissionType> =
        listOf(PermissionType.MandatoryLocationAndroidLessThan10)

    override val subtitle =
        context.getString(StringRes.locationSubtitle, config.getAppName(), config.getAppName(), config.getAppName())

    override val iconRes: Int =
        Drawables.mandatoryLocationIcon

    /**
     * Manufacturer.Huawei or Manufacturer.Honor selects the dedicated icon and Manufacturer.Xiaomi
     * selects its own. Manufacturer.Samsung, like every other vendor, gets the default.
     */
    override val image: StageIcon.Pending =
        StageIcon.Pending(
            when (firmwareProvider.getVendor()) {
                Manufacturer.Huawei,
                Manufacturer.Honor -> IconRes.mandatoryLocationHuawei
                Manufacturer.Samsung -> IconRes.mandatoryLocationDefault
                Manufacturer.Xiaomi -> IconRes.mandatoryLocationXiaomi
                else -> IconRes.mandatoryLocationDefault
            }
        )

    override val title: String =
        context.getString(StringRes.locationTitle)

    /**
     * The app name is passed three times to the note format, so each placeholder it may contain
     * receives the same value.
     */
    override val detailLines: ArrayList<String> = arrayListOf(
        if (buildConfigProvider.isPaid().not() && buildConfigProvider.isSupported())
            context.getString(StringRes.mandatoryLocationDetailSupported)
        else
            context.getString(StringRes.mandatoryLocationDetail, config.getAppName()),
        context.getString(StringRes.locationDetailNote, config.getAppName(), config.getAppName(), config.getAppName())
    )

    override val description: String =
        context.getString(StringRes.locationInstruction)

    override val descriptionRes: Int =
        StringRes.locationStageDescription

    override val actionLabel: String =
        context.getString(StringRes.locationAction, config.getAppName())

    override val footerText: String =
        context.getString(StringRes.locationFooter)

}
