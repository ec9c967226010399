package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.BuildConfigProvider
import unnamed.Drawables
import unnamed.PermissionType
import unnamed.PermissionsController
import unnamed.PermissionsRepository
import unnamed.StageIcon
import unnamed.StringRes

/**
 * Texts and icon are read once at construction; the paid flag picks between the plain texts and
 * ones that name the app.
 */
class ContactsStage(

    permissionsInteractor: PermissionsController,
    stagesInteractor: PermissionsRepository,
    context: Context,
    buildConfigProvider: BuildConfigProvider,
    config: AppConfig

) : SetUpStage(permissionsInteractor, stagesInteractor) {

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
     * The icon, title and detail line are shared with PhoneStage and
     * ContactsMissedCallExperimentStage; editing them here does not change those classes.
     */
    override val permissions: List<PermissionType> = mutableListOf(PermissionType.Contacts)
    override val image = StageIcon.Static
    override val description = context.getString(StringRes.contactsDescription)
    override val actionLabel = context.getString(StringRes.contactsAction)
    override val helpUrl = context.getString(StringRes.helpLink)
    override val footerText = context.getString(StringRes.footerSecondary)
}
