/*
 * Defines a stage that requests only the Microphone permission type. Its title and detail line
 * depend on whether StoreInfo reports a paid build.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class AndroidGT10MicrophoneStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = IntRes.ic_stage_microphone
    /**
     * isPaid() is called again for the detail line below, so both calls must return the same
     * answer for the texts to match. For example, a paid build pairs microphone_title_paid with
     * microphone_description_paid.
     */
    override val title = if (buildConfigProvider.isPaid()) {
        context.getString(StringRes.microphone_title_paid)
    } else {
        context.getString(StringRes.microphone_title)
    }
    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.microphone_description_paid)
        } else {
            context.getString(StringRes.microphone_description)
        }
    )
    override val descriptionRes = StringRes.stage_description_default

    override val permissionTypes = listOf(PermissionType.Microphone)
}
