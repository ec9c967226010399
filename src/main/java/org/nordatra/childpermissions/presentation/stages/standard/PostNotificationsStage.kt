/*
 * Describes the setup stage that asks for permission to post notifications, filling SetUpStage's
 * screen fields from strings and icons read through the Context while the object is built. The
 * Android version read at construction decides two things. From Android 13 (TIRAMISU, API 33) the
 * stage uses the default picture and checks PostNotifications. Below that it shows a
 * vendor-specific picture and checks PostNotificationsMandatory. The interactors are only passed
 * on to the base class.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import android.os.Build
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

class PostNotificationsStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    firmwareProvider: DeviceVendorDetector,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * Read once, so the image choice and the permissionTypes choice below test the same value.
     */
    private val sdkInt = Build.VERSION.SDK_INT

    override val iconRes = IntRes.postNotificationsIcon

    override val title = context.getString(StringRes.postNotificationsTitle)

    override val detailLines = arrayListOf(
        context.getString(StringRes.postNotificationsDetail),
    )

    override val descriptionRes = StringRes.postNotificationsDescription

    override val actionLabel = context.getString(StringRes.postNotificationsAction)

    // Below Android 13 the image depends on the device vendor
    override val image = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
        StageIcon.Default
    } else {
        StageIcon.Pending(
            when (firmwareProvider.vendor) {
                Manufacturer.Xiaomi -> IconRes.postNotificationsImageXiaomi
                Manufacturer.Samsung -> IconRes.postNotificationsImageSamsung
                // Huawei and Honor share one picture, and any vendor not listed falls back to the
                // generic one.
                Manufacturer.Huawei, Manufacturer.Honor -> IconRes.postNotificationsImageHuawei
                else -> IconRes.postNotificationsImage
            },
        )
    }

    override val description = context.getString(StringRes.postNotificationsDescriptionText)

    override val footerText = context.getString(StringRes.postNotificationsFooter)

    override val helpUrl = context.getString(StringRes.postNotificationsHelp)

    /**
     * For example, sdkInt 34 gives a list holding PostNotifications, while sdkInt 32 gives
     * PostNotificationsMandatory instead.
     */
    override val permissionTypes = if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
        listOf(PermissionType.PostNotifications)
    } else {
        listOf(PermissionType.PostNotificationsMandatory)
    }
}
