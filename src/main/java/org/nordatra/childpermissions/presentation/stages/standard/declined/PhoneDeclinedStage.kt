/*
 * Describes the stage shown when phone access was declined, linked to the PhoneDeclined permission
 * type. It has its own description and action texts and its own per-vendor phone icons. It reuses
 * the contacts-declined icon resource, title and bullet text. As in the other declined stages,
 * strings are resolved at construction and image is assigned in the init block after the other
 * initializers.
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

class PhoneDeclinedStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes: Int = IntRes.contactsDeclinedIconRes
    override val permissionTypes: List<PermissionType> = listOf(
        PermissionType.PhoneDeclined
    )

    override val description: String = context.getString(
        StringRes.phoneDeclinedPrimaryText
    )

    override val actionLabel: String = context.getString(
        StringRes.phoneDeclinedSecondaryText
    )

    override val footerText: String = context.getString(
        StringRes.declinedDescriptionRes
    )

    override val image: StageIcon.Pending

    override val title: String = context.getString(StringRes.contactsDeclinedTitle)
    override val detailLines: ArrayList<String> = arrayListOf(
        context.getString(StringRes.contactsDeclinedBullet)
    )

    override val descriptionRes: Int = StringRes.declinedDescriptionRes

    init {
        // Xiaomi has its own phone icon, Honor and Huawei share one, and Samsung and any other
        // vendor get the default.
        val vendorIconRes = when (firmwareProvider.getVendor()) {
            Manufacturer.Xiaomi -> IconRes.phoneIconXiaomi
            Manufacturer.Honor, Manufacturer.Huawei -> IconRes.phoneIconHuawei
            else -> IconRes.phoneIconDefault
        }
        image = StageIcon.Pending(vendorIconRes)
    }
}
