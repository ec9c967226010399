/*
 * Describes the stage shown when microphone access was declined, with title, texts and bullet
 * resolved from the Context once at construction. The pending icon is chosen by device vendor in
 * the init block, which assigns image after the other initializers. footerText resolves the same
 * shared declined-description resource whose id descriptionRes returns.
 */
package org.nordatra.childpermissions.presentation.stages.standard.declined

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

class MicroDeclinedStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes: Int = IntRes.microDeclinedIconRes
    override val permissionTypes: List<PermissionType> = listOf(
        PermissionType.MicrophoneDeclined
    )

    override val description: String = context.getString(
        StringRes.microDeclinedPrimaryText
    )

    override val actionLabel: String = context.getString(
        StringRes.microDeclinedSecondaryText
    )

    override val footerText: String = context.getString(
        StringRes.declinedDescriptionRes
    )

    override val image: StageIcon.Pending

    override val title: String = context.getString(StringRes.microDeclinedTitle)
    override val detailLines: ArrayList<String> = arrayListOf(
        context.getString(StringRes.microDeclinedBullet)
    )

    override val descriptionRes: Int = StringRes.declinedDescriptionRes

    init {
        // Only Xiaomi and the Huawei and Honor pair get dedicated microphone icons; Samsung and
        // every other vendor use the default.
        val vendorIconRes = when (firmwareProvider.getVendor()) {
            Manufacturer.Xiaomi -> IconRes.microIconXiaomi
            Manufacturer.Honor, Manufacturer.Huawei -> IconRes.microIconHuawei
            else -> IconRes.microIconDefault
        }
        image = StageIcon.Pending(vendorIconRes)
    }
}
