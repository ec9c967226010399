/*
 * Describes the mandatory network location-sources stage. Its pending icon reflects whether
 * provider reports the location setting as enabled at construction time. Its text and other icons
 * come from fixed resources and match the location-sources stage, apart from the permission type
 * and the state-dependent image.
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

class LocationSourcesNetworkMandatoryStage(
    provider: LocationSettings,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context
) : SetUpStage(
    permissionsInteractor = permissionsInteractor,
    stagesInteractor = stagesInteractor,
) {
    override val permissionTypes = listOf(PermissionType.LocationSourcesNetwork)

    override val title = context.getString(StringRes.locationSourcesTitle)

    override val description: String = context.getString(StringRes.locationSourcesTitle)

    override val image = StageIcon.Pending(
        when {
            // isEnabled() is read once, here. If the setting changes after the stage is built, the
            // icon keeps showing the old state until a new instance is created.
            !provider.isEnabled() -> IconRes.networkOffIcon
            else -> IconRes.networkOnIcon
        }
    )

    override val iconRes = IntRes.locationSourcesIcon

    override val detailLines = arrayListOf(
        context.getString(StringRes.locationSourcesHint),
    )

    override val descriptionRes = StringRes.footer

    override val actionLabel = context.getString(StringRes.locationSourcesHint)

    override val footerText = context.getString(StringRes.footer)
}
