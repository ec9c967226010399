/*
 * Describes the non-mandatory fine-location stage. It overrides the same SetUpStage properties as
 * the mandatory variant, but uses a static illustration, a description with no format arguments,
 * the alternate footer and an extra help string. It needs no config because none of its strings
 * are formatted with the app name.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StringRes

class FineLocationStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context
) : SetUpStage(
    permissionsInteractor = permissionsInteractor,
    stagesInteractor = stagesInteractor,
) {

    override val permissionTypes = listOf(PermissionType.FineLocation)

    override val title: String = context.getString(StringRes.fineLocationTitle)

    override val description: String = context.getString(StringRes.fineLocationDescription)

    override val image = StageIcon.EmptyIllustration

    override val iconRes: Int = IntRes.locationIcon

    override val detailLines = arrayListOf(context.getString(StringRes.fineLocationHint))

    override val descriptionRes = StringRes.footer

    override val actionLabel = context.getString(StringRes.fineLocationAction)

    /**
     * helpUrl is filled straight from a string resource, so whatever text that resource holds is
     * passed on unchanged.
     */
    override val helpUrl: String = context.getString(StringRes.fineLocationSecondary)

    override val footerText = context.getString(StringRes.footerAlt)

}
