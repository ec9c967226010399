/*
 * Defines a skippable setup stage for the AdminRights permission type, supplying the SetUpStage
 * base with an icon, title, detail line, instruction, action label, footer and a pending image.
 * Every string is resolved through the Context once, while the object is built, and the two
 * interactors go straight to the base constructor.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.IconRes
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StringRes

class AdminRightsStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    config: AppConfig,
    context: Context,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = IntRes.ic_stage_general
    override val title = context.getString(StringRes.admin_rights_title)
    override val detailLines = arrayListOf(
        context.getString(StringRes.admin_rights_description)
    )
    override val descriptionRes = StringRes.stage_description_settings
    /**
     * Of the stages shown here, this is the only one that overrides isSkippable.
     */
    override val isSkippable = true

    override val permissionTypes = listOf(PermissionType.AdminRights)

    /**
     * The AppConfig app name fills the format argument of the instruction string.
     */
    override val description = context.getString(StringRes.admin_rights_instruction, config.appName)
    override val actionLabel = context.getString(StringRes.admin_rights_action)
    override val footerText = context.getString(StringRes.stage_footer_default)
    override val image = StageIcon.Pending(IconRes.img_admin_rights)
}
