/*
 * Describes a contacts setup stage that requests the AllowContacts permission type. Its icon,
 * title, detail line, description, action label, help link and footer match ContactsStage exactly,
 * so only the requested permission tells the two apart. isPaid() on buildConfigProvider switches
 * the icon, title and detail line between their paid and default variants. config.getAppName() is
 * read only for the paid detail line.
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

class ContactsMissedCallExperimentStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * Chosen once at construction. The same isPaid() check is repeated for the title and the
     * detail line.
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
     * This is the only line that differs from ContactsStage, which requests
     * PermissionType.Contacts instead.
     */
    override val permissionTypes: List<PermissionType> = mutableListOf(PermissionType.AllowContacts)
    override val image = StageIcon.Static
    override val description = context.getString(StringRes.contactsDescription)
    override val actionLabel = context.getString(StringRes.contactsAction)
    override val helpUrl = context.getString(StringRes.helpLink)
    override val footerText = context.getString(StringRes.footerSecondary)
}
