/*
 * Describes a declined-contacts stage tied to the AllowContactsDeclined permission type. Apart
 * from that type, it uses the same title, texts, bullet, icon resource and vendor icons as the
 * contacts-declined stage. Strings are resolved from the Context at construction, and the pending
 * image is assigned in the init block once the other initializers have run.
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

class ContactsWithPhoneDeclinedStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes: Int = IntRes.contactsDeclinedIconRes
    override val permissionTypes: List<PermissionType> = listOf(
        PermissionType.AllowContactsDeclined
    )

    override val description: String = context.getString(
        StringRes.contactsDeclinedPrimaryText
    )

    override val actionLabel: String = context.getString(
        StringRes.contactsDeclinedSecondaryText
    )

    /**
     * footerText and descriptionRes refer to the one shared declined-description resource, as
     * resolved text and as an id respectively.
     */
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
        // Xiaomi has its own icon, Honor and Huawei share one, and Samsung and all other vendors
        // get the default.
        val vendorIconRes = when (firmwareProvider.getVendor()) {
            Manufacturer.Xiaomi -> IconRes.contactsIconXiaomi
            Manufacturer.Honor, Manufacturer.Huawei -> IconRes.contactsIconHuawei
            else -> IconRes.contactsIconDefault
        }
        image = StageIcon.Pending(vendorIconRes)
    }
}
