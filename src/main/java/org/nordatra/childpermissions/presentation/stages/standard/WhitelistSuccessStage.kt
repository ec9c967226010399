/*
 * Describes the stage shown once the whitelist step succeeds, with a fixed icon, title, detail
 * line and description resource. It reads strings from StringResources rather than StringRes and
 * overrides no image, action or footer.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StagesInteractor
import unnamed.StringResources

class WhitelistSuccessStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = IntRes.whitelistSuccessIcon

    override val title = context.getString(StringResources.whitelistSuccessTitle)

    override val detailLines = arrayListOf(
        context.getString(StringResources.whitelistSuccessDetail),
    )

    override val descriptionRes = StringResources.whitelistSuccessDescription

    /**
     * The empty list means no permission is checked for this stage.
     */
    override val permissionTypes = emptyList<PermissionType>()
}
