/*
 * Describes the stage shown when activity recognition was declined, with strings resolved from the
 * Context at construction and a pending icon chosen by device vendor. The image property has no
 * initializer and is assigned in the init block, which runs after the other property initializers
 * because they are declared above it. footerText holds the resolved text of the same resource
 * whose id descriptionRes exposes.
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

class ActivityDeclinedStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes: Int = IntRes.activityDeclinedIconRes
    override val permissionTypes: List<PermissionType> = listOf(
        PermissionType.ActivityRecognitionDeclined
    )

    override val description: String = context.getString(
        StringRes.activityDeclinedPrimaryText
    )

    override val actionLabel: String = context.getString(
        StringRes.activityDeclinedSecondaryText
    )

    override val footerText: String = context.getString(
        StringRes.declinedDescriptionRes
    )

    override val image: StageIcon.Pending

    override val title: String = context.getString(StringRes.activityDeclinedTitle)
    override val detailLines: ArrayList<String> = arrayListOf(
        context.getString(StringRes.activityDeclinedBullet)
    )

    override val descriptionRes: Int = StringRes.declinedDescriptionRes

    init {
        // Samsung and Xiaomi each get their own icon, Huawei and Honor share one, and any other
        // vendor gets the default.
        val vendorIconRes = when (firmwareProvider.getVendor()) {
            Manufacturer.Samsung -> IconRes.activityIconSamsung
            Manufacturer.Xiaomi -> IconRes.activityIconXiaomi
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.activityIconHuawei
            else -> IconRes.activityIconDefault
        }
        image = StageIcon.Pending(vendorIconRes)
    }
}
