/*
 * Defines a stage that requests the BackgroundData permission type. The only part that varies is
 * the pending image, which is chosen from the device vendor. All the texts are fixed strings read
 * from the Context at construction, and none of them takes the app name.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.DeviceVendorDetector
import unnamed.IconRes
import unnamed.IntRes
import unnamed.Manufacturer
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StringRes

class BackgroundAndUnrestrictedDataStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    firmwareProvider: DeviceVendorDetector,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = IntRes.ic_stage_background_data
    override val title = context.getString(StringRes.background_data_title)
    override val detailLines = arrayListOf(
        context.getString(StringRes.background_data_description)
    )
    override val descriptionRes = StringRes.stage_description_default

    override val permissionTypes = listOf(PermissionType.BackgroundData)

    /**
     * Only Honor gets its own image. Huawei falls to the default here, unlike the app-usage stage,
     * which groups Huawei with Honor.
     */
    override val image = StageIcon.Pending(
        when (firmwareProvider.getVendor()) {
            Manufacturer.Honor -> IconRes.img_background_data_honor
            else -> IconRes.img_background_data_default
        }
    )
    /**
     * The instruction, action label and footer are the same on every vendor.
     */
    override val description = context.getString(StringRes.background_data_instruction)
    override val actionLabel = context.getString(StringRes.background_data_action)
    override val footerText = context.getString(StringRes.stage_footer_default)
}
