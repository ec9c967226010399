/*
 * Defines the apps-info-collection stage, which requests AppsInfoCollection. Its title, detail
 * line and instruction all include the app name from AppConfig. It shows a drawable image instead
 * of a pending one and uses its own footer instead of the shared default.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.Drawables
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StringRes

class AppsInfoCollectionStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = IntRes.ic_stage_apps_info
    /**
     * The app name is passed as the format argument to both the title and the detail line.
     */
    override val title = context.getString(StringRes.apps_info_title, config.appName)
    override val detailLines = arrayListOf(
        context.getString(StringRes.apps_info_description, config.appName)
    )
    override val descriptionRes = StringRes.stage_description_apps_info

    override val permissionTypes = listOf(PermissionType.AppsInfoCollection)

    override val description = context.getString(StringRes.apps_info_instruction, config.appName)
    /**
     * The action label uses config.shortAppName() rather than appName.
     */
    override val actionLabel = context.getString(StringRes.apps_info_action, config.shortAppName())
    /**
     * Of the stages shown here, only this one uses StageIcon.Drawable rather than
     * StageIcon.Pending.
     */
    override val image = StageIcon.Drawable(Drawables.apps_info_image)
    override val footerText = context.getString(StringRes.apps_info_footer)
}
