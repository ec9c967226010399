/*
 * Builds the stage that requests PermissionType.BackgroundLocation. Its icon, title and first
 * detail line vary with isPaid(), and its pending illustration varies with the device vendor. All
 * values are evaluated in declaration order during construction, so firmwareProvider and
 * buildConfigProvider are read only at that time.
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

class AndroidGT10LocationBackgroundStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val permissionTypes: List<PermissionType> =
        listOf(PermissionType.BackgroundLocation)

    override val subtitle =
        context.getString(StringRes.locationSubtitle, config.getAppName(), config.getAppName(), config.getAppName())

    /**
     * isPaid() is called separately for the icon, the title and the detail line. It must return
     * the same answer throughout construction, or the three values will not match.
     */
    override val iconRes: Int =
        if (buildConfigProvider.isPaid())
            Drawables.backgroundLocationIconPaid
        else
            Drawables.backgroundLocationIcon

    /**
     * Manufacturer.Huawei and Manufacturer.Honor share one illustration, Manufacturer.Samsung has
     * its own, and every other vendor gets the default. The chosen id is wrapped in
     * StageIcon.Pending.
     */
    override val image: StageIcon.Pending =
        StageIcon.Pending(
            when (firmwareProvider.getVendor()) {
                Manufacturer.Huawei,
                Manufacturer.Honor -> IconRes.backgroundLocationHuawei
                Manufacturer.Samsung -> IconRes.backgroundLocationSamsung
                else -> IconRes.backgroundLocationDefault
            }
        )

    override val title: String =
        context.getString(
            if (buildConfigProvider.isPaid())
                StringRes.backgroundLocationTitlePaid
            else
                StringRes.backgroundLocationTitle
        )

    /**
     * If isPaid() is true, the paid text is used and isSupported() is never called. If isPaid() is
     * false, isSupported() true gives the supported text and false gives the variant formatted
     * with the app name. For example, false and false produce the formatted text followed by the
     * note line.
     */
    override val detailLines: ArrayList<String> = arrayListOf(
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.backgroundLocationDetailPaid)
        } else {
            if (buildConfigProvider.isSupported())
                context.getString(StringRes.backgroundLocationDetailSupported)
            else
                context.getString(StringRes.backgroundLocationDetail, config.getAppName())
        },
        context.getString(StringRes.locationDetailNote, config.getAppName(), config.getAppName(), config.getAppName())
    )

    override val description: String =
        context.getString(StringRes.backgroundLocationInstruction)

    override val descriptionRes: Int =
        StringRes.locationStageDescription

    override val actionLabel: String =
        context.getString(StringRes.backgroundLocationAction)

    override val footerText: String =
        context.getString(StringRes.locationFooter)

}
