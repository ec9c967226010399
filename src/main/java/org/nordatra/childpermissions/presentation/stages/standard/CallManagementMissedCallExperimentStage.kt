/*
 * Describes one setup stage that requests the CallService permission type, giving the SetUpStage
 * base its icon, texts and image as values computed once, when the object is constructed. Two
 * separate switches choose the content. isPaid() on buildConfigProvider picks the icon, title and
 * detail line. The vendor from firmwareProvider picks the image, description and action label.
 * Where an app-name string variant is chosen, config.getAppName() fills its format argument.
 */
package org.nordatra.childpermissions.presentation.stages.standard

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

class CallManagementMissedCallExperimentStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * isPaid() is queried again for the title and the detail line below, so all three values
     * follow the same branch only if it returns the same answer each time.
     */
    override val iconRes = if (buildConfigProvider.isPaid()) Drawables.callManagementIconPaid else Drawables.callManagementIcon

    override val title =
        if (buildConfigProvider.isPaid()) context.getString(
            StringRes.callManagementTitleWithAppName,
            config.getAppName()
        )
        else context.getString(StringRes.callManagementTitle)

    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) context.getString(StringRes.callManagementDetailWithAppName, config.getAppName())
        else context.getString(StringRes.callManagementDetail)
    )

    override val descriptionRes = StringRes.stageDescriptionDefault
    /**
     * Exactly one permission type is listed. The property is typed as List, so the base sees it as
     * read-only even though a MutableList backs it.
     */
    override val permissionTypes: List<PermissionType> = mutableListOf(PermissionType.CallService)

    // Oppo firmware gets its own image and texts
    override val image: StageIcon = when (firmwareProvider.getVendor()) {
        // Only Oppo gets StageIcon.Static. Every other vendor, including unrecognised ones, falls
        // to StageIcon.Fallback.
        Manufacturer.Oppo -> StageIcon.Static
        else -> StageIcon.Fallback
    }

    override val description =
        if (firmwareProvider.getVendor() == Manufacturer.Oppo) context.getString(StringRes.callManagementOppoDescription)
        else context.getString(StringRes.callManagementDescriptionWithAppName, config.getAppName())

    /**
     * The app-name branches here are the reverse of description's. For example, a Samsung device
     * gets the app name in the description but the plain action label, while Oppo gets the plain
     * Oppo description and the app-name action label.
     */
    override val actionLabel =
        if (firmwareProvider.getVendor() == Manufacturer.Oppo)
            context.getString(StringRes.callManagementOppoActionWithAppName, config.getAppName())
        else context.getString(StringRes.callManagementAction)

    override val helpUrl = context.getString(StringRes.callManagementHelpLink)
    override val footerText = context.getString(StringRes.footerPrimary)
}
