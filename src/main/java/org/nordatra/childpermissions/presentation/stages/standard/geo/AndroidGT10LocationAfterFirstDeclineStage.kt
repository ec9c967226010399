/*
 * Defines a stage for PermissionType.ForegroundLocation whose illustration depends on the platform
 * level the device runs, not on the device vendor. Its texts are fetched from Context once, when
 * the instance is built, and reach SetUpStage through the overridden properties.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import android.os.Build
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.StoreInfo
import unnamed.Drawables
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

class AndroidGT10LocationAfterFirstDeclineStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val permissionTypes: List<PermissionType> =
        listOf(PermissionType.ForegroundLocation)

    override val subtitle: String =
        context.getString(StringRes.locationSubtitle, config.getAppName(), config.getAppName(), config.getAppName())

    override val iconRes: Int = Drawables.locationDeclinedIcon
    /**
     * Build.VERSION_CODES.R is API level 30 and the comparison is strict. A device on API 30
     * therefore gets DefaultIllustration, and one on API 31 or higher gets SettingsIllustration.
     */
    override val image: StageIcon = when {
        Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> StageIcon.SettingsIllustration
        else -> StageIcon.DefaultIllustration
    }

    override val title: String =
        context.getString(StringRes.locationTitle)

    /**
     * The supported text is chosen only when isPaid() is false and isSupported() is true. It takes
     * no format arguments, unlike the fallback text, which receives the app name.
     */
    override val detailLines: ArrayList<String> = arrayListOf(
        if (buildConfigProvider.isPaid().not() && buildConfigProvider.isSupported())
            context.getString(StringRes.foregroundLocationDetailSupported)
        else
            context.getString(StringRes.foregroundLocationDetail, config.getAppName()),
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
     * The help link uses the settings help resource for every device, since this class takes no
     * DeviceVendorDetector.
     */
    override val helpUrl: String =
        context.getString(StringRes.locationSettingsHelp)

}
