/*
 * Holds the displayed content for a stage that requests PermissionType.ForegroundLocation, with a
 * fixed StageIcon.None image and no dependence on the device vendor. Every property is computed
 * once, in the constructor, from Context, the app name and the two StoreInfo flags.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.StoreInfo
import unnamed.Drawables
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

class AndroidLT10LocationAfterFirstDeclineStage(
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
    override val image: StageIcon.None = StageIcon.None

    override val title: String =
        context.getString(StringRes.locationTitle)

    /**
     * Only isPaid() false together with isSupported() true selects the supported text, which takes
     * no arguments. Every other combination uses the variant formatted with the app name.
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
     * The help link is the common location help for every vendor. The Android 10 stages, by
     * contrast, choose their link by vendor.
     */
    override val helpUrl: String =
        context.getString(StringRes.locationHelp)
}
