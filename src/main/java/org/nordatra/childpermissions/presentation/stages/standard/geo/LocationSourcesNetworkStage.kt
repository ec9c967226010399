/*
 * Describes the optional network location stage. It uses the same permission type as the mandatory
 * network stage but has its own title, icon, hint, badge and action text. Both the description and
 * the pending icon depend on whether provider reports the setting as enabled when the stage is
 * constructed.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.IconRes
import unnamed.IntRes
import unnamed.LocationSettings
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StringRes

class LocationSourcesNetworkStage(
    provider: LocationSettings,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context
) : SetUpStage(
    permissionsInteractor = permissionsInteractor,
    stagesInteractor = stagesInteractor,
) {
    override val permissionTypes = listOf(PermissionType.LocationSourcesNetwork)

    override val title = context.getString(StringRes.networkLocationTitle)

    /**
     * When the setting is off, the unavailable text is used, otherwise the available text. The
     * image below calls isEnabled() again on its own, so the two properties take separate
     * readings.
     */
    override val description: String = when {
        !provider.isEnabled() ->
            context.getString(StringRes.networkDescriptionUnavailable)

        else -> context.getString(StringRes.networkDescriptionAvailable)
    }


    override val image = StageIcon.Pending(
        when {
            !provider.isEnabled() -> IconRes.networkOffIcon
            else -> IconRes.networkOnIcon
        }
    )

    override val iconRes = IntRes.networkIcon

    override val detailLines = arrayListOf(context.getString(StringRes.networkLocationHint))

    override val descriptionRes = StringRes.badge

    override val actionLabel = context.getString(StringRes.networkAction)

    override val footerText = context.getString(StringRes.footer)
}
