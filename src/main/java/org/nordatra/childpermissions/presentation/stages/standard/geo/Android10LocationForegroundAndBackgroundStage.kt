/*
 * Describes the setup stage that requests PermissionType.ForegroundAndBackgroundLocation, with
 * each displayed value chosen once, at construction, from the StoreInfo flags and the device
 * vendor. The title and the first detail line branch on isPaid(), while the description and the
 * help link branch on Manufacturer.Huawei.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.StoreInfo
import unnamed.Drawables
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

class Android10LocationForegroundAndBackgroundStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo,
    firmwareProvider: DeviceVendorDetector
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val permissionTypes: List<PermissionType> =
        listOf(PermissionType.ForegroundAndBackgroundLocation)

    override val subtitle: String =
        context.getString(StringRes.foregroundAndBackgroundSubtitle, config.getAppName())

    override val iconRes: Int =
        Drawables.backgroundLocationIcon

    override val image: StageIcon.None =
        StageIcon.None

    /**
     * The title is chosen by isPaid() alone; isSupported() has no effect on it.
     */
    override val title: String =
        context.getString(
            if (buildConfigProvider.isPaid())
                StringRes.foregroundAndBackgroundTitlePaid
            else
                StringRes.foregroundAndBackgroundTitle
        )

    /**
     * The first line has three outcomes. If isPaid() is true, the paid text is used whatever
     * isSupported() returns. Otherwise, isSupported() true gives the supported text and false
     * gives the plain one. The second entry reuses the subtitle resource and arguments, so it
     * shows the same string as subtitle.
     */
    override val detailLines: ArrayList<String> = arrayListOf(
        context.getString(
            if (buildConfigProvider.isPaid()) {
                StringRes.foregroundAndBackgroundDetailPaid
            } else {
                if (buildConfigProvider.isSupported()) StringRes.foregroundAndBackgroundDetailSupported else StringRes.foregroundAndBackgroundDetail
            }
        ),
        context.getString(StringRes.foregroundAndBackgroundSubtitle, config.getAppName())
    )

    /**
     * The vendor is read here and again for helpUrl, so getVendor() is called twice per
     * construction. Both calls map Manufacturer.Huawei to its own resource and every other vendor
     * to the default.
     */
    override val description: String =
        context.getString(
            when (firmwareProvider.getVendor()) {
                Manufacturer.Huawei -> StringRes.foregroundAndBackgroundInstructionHuawei
                else -> StringRes.foregroundAndBackgroundInstruction
            }
        )

    override val descriptionRes: Int =
        StringRes.foregroundAndBackgroundStageDescription

    override val actionLabel: String =
        context.getString(StringRes.foregroundAndBackgroundAction)

    override val footerText: String =
        context.getString(StringRes.foregroundAndBackgroundFooter)

    override val helpUrl: String =
        context.getString(
            when (firmwareProvider.getVendor()) {
                Manufacturer.Huawei -> StringRes.locationHelpHuawei
                else -> StringRes.locationHelp
            }
        )
}
