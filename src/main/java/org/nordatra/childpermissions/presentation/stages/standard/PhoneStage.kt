/*
 * Describes the setup stage that requests the Phone permission type. The icon, title and detail
 * line come from the same paid and default contacts resources used by the contacts stages, chosen
 * by isPaid() on buildConfigProvider. The description and action label use phone-specific strings.
 * The image is always StageIcon.Static, and all values are resolved once at construction.
 */
package org.nordatra.childpermissions.presentation.stages.standard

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

class PhoneStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * These resources are shared with ContactsStage, so the header looks the same for both stages.
     */
    override val iconRes = if (buildConfigProvider.isPaid()) Drawables.contactsIconPaid else Drawables.contactsIcon

    override val title =
        if (buildConfigProvider.isPaid()) context.getString(StringRes.phoneContactsTitlePaid)
        else context.getString(StringRes.phoneContactsTitle)

    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) context.getString(StringRes.phoneContactsDetailWithAppName, config.getAppName())
        else context.getString(StringRes.phoneContactsDetail)
    )

    override val descriptionRes = StringRes.stageDescriptionDefault
    /**
     * The only permission this stage requests. Its phone-specific texts are limited to description
     * and actionLabel.
     */
    override val permissionTypes: List<PermissionType> = mutableListOf(PermissionType.Phone)
    override val image = StageIcon.Static
    /**
     * Phone-specific text, unlike the title and detail line above, which reuse contacts strings.
     */
    override val description = context.getString(StringRes.phoneDescription)
    override val actionLabel = context.getString(StringRes.phoneAction)
    override val helpUrl = context.getString(StringRes.helpLink)
    override val footerText = context.getString(StringRes.footerSecondary)
}
