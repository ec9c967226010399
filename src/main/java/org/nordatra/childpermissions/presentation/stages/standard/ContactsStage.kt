/*
 * Describes the setup stage that requests the Contacts permission type. It gives the SetUpStage
 * base fixed texts and a static image. The only branching is on isPaid() from buildConfigProvider,
 * which selects the paid or default icon, title and detail line. The paid detail line takes the
 * app name from config as its format argument. Every value is resolved once, when the stage is
 * constructed.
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

class ContactsStage(

    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig

) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * PhoneStage and ContactsMissedCallExperimentStage use the same icon pair, title pair and
     * detail pair.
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
     * A single-entry list. ContactsMissedCallExperimentStage requests AllowContacts with otherwise
     * identical content.
     */
    override val permissionTypes: List<PermissionType> = mutableListOf(PermissionType.Contacts)
    override val image = StageIcon.Static
    override val description = context.getString(StringRes.contactsDescription)
    override val actionLabel = context.getString(StringRes.contactsAction)
    override val helpUrl = context.getString(StringRes.helpLink)
    override val footerText = context.getString(StringRes.footerSecondary)
}
