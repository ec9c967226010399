/*
 * Describes the mandatory fine-location setup stage by overriding the SetUpStage properties with
 * text resolved from the context and with fixed icon resources. Every value is computed once when
 * the object is built, so later changes to the context's configuration are not picked up unless a
 * new instance is made.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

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

class FineLocationMandatoryStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    config: AppConfig,
    context: Context
) : SetUpStage(
    permissionsInteractor = permissionsInteractor,
    stagesInteractor = stagesInteractor,
) {

    override val permissionTypes = listOf(PermissionType.FineLocationMandatory)

    override val title = context.getString(StringRes.fineLocationTitle)

    /**
     * config.appName is passed as the format argument, so the resolved description includes the
     * configured app name wherever the resource places it.
     */
    override val description = context.getString(
        StringRes.fineLocationMandatoryDescription,
        config.appName
    )

    override val image = StageIcon.Pending(IconRes.locationIcon)

    override val iconRes = IntRes.locationIcon

    override val detailLines = arrayListOf(
        context.getString(StringRes.fineLocationHint),
    )

    override val descriptionRes = StringRes.footer

    override val actionLabel = context.getString(StringRes.fineLocationAction)

    override val footerText = context.getString(StringRes.footer)

}
