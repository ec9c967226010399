/*
 * Supplies the texts, icon and help link for a setup stage that requests
 * PermissionType.ForegroundAndBackgroundLocation, passing the two interactors to SetUpStage and
 * overriding its display properties. Every value is computed once, during construction, from
 * Context strings, AppConfig.getAppName(), the StoreInfo flags and the vendor that
 * DeviceVendorDetector reports. An existing instance does not pick up later changes to any of
 * these.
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

class Android10LocationAfterFirstDeclineStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo,
    firmwareProvider: DeviceVendorDetector
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val permissionTypes: List<PermissionType> =
        listOf(PermissionType.ForegroundAndBackgroundLocation)

    /**
     * The app name is passed three times so the format string can use it in up to three places;
     * the formatter ignores any arguments it does not use.
     */
    override val subtitle: String =
        context.getString(StringRes.locationSubtitle, config.getAppName(), config.getAppName(), config.getAppName())

    override val iconRes: Int = Drawables.locationDeclinedIcon
    override val image: StageIcon.None =
        StageIcon.None

    override val title: String =
        context.getString(StringRes.android10LocationAfterDeclineTitle)

    /**
     * The first line depends on both flags. If isPaid() is false and isSupported() is true, the
     * supported text is used, with no arguments. Any other combination, for example isPaid() true,
     * uses the text formatted with the app name. The note line always comes second.
     */
    override val detailLines: ArrayList<String> = arrayListOf(
        if (buildConfigProvider.isPaid().not() && buildConfigProvider.isSupported())
            context.getString(StringRes.backgroundLocationDetailSupported)
        else
            context.getString(StringRes.backgroundLocationDetail, config.getAppName()),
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

    /**
     * Only Manufacturer.Huawei gets its own help string; every other vendor, including
     * Manufacturer.Honor, uses the common help entry.
     */
    override val helpUrl: String =
        context.getString(
            when (firmwareProvider.getVendor()) {
                Manufacturer.Huawei -> StringRes.locationHelpHuawei
                else -> StringRes.locationHelp
            }
        )
}
