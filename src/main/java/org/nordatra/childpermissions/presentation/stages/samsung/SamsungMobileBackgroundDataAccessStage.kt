/*
 * Describes a fixed step for the SamsungMobileBackgroundData permission type. All texts are
 * resolved once from Context at construction, and the interactors are only passed on to
 * SetUpStage. No vendor, version or store checks are made.
 */
package org.nordatra.childpermissions.presentation.stages.samsung

import android.content.Context

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage

import unnamed.Drawables
import unnamed.IconRes
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

/**
 * Этап доступа к фоновым мобильным данным на Samsung.
 */
class SamsungMobileBackgroundDataAccessStage(

    permissionsInteractor: PermissionInteractor,

    stagesInteractor: StagesInteractor,

    context: Context
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.samsungBackgroundDataIcon

    override val title = context.getString(StringRes.samsungBackgroundDataTitle)

    override val detailLines = arrayListOf(
        context.getString(StringRes.samsungBackgroundDataDetail)
    )

    override val descriptionRes = StringRes.permissionStageDescription

    override val permissionTypes = listOf(PermissionType.SamsungMobileBackgroundData)

    /**
     * Pending wraps a dedicated background-data image instead of the battery image that both
     * Samsung battery stages share.
     */
    override val image = StageIcon.Pending(
        IconRes.samsungBackgroundDataImage
    )

    override val description = context.getString(StringRes.samsungBackgroundDataDescription)

    override val actionLabel = context.getString(StringRes.samsungBackgroundDataAction)

    /**
     * The footer is the Samsung footer used by both Samsung battery stages, not the
     * permissionStageFooter that the newflow stages use.
     */
    override val footerText = context.getString(StringRes.samsungStageFooter)

}
