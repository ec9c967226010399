/*
 * Describes the notifications stage that uses the first-decline icon and detail text. The OS
 * version decides what it asks for and how it looks. On Android 13 (API 33) or newer, it requests
 * PostNotifications and shows a static image. On older versions, it requests
 * PostNotificationsMandatory and shows a vendor-specific pending image. Texts other than the
 * detail line are shared with PostNotificationsMandatoryStage, apart from the footer and help
 * link.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import android.os.Build
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.Drawables
import unnamed.IconRes
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

class PostNotificationsFirstDeclineStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    firmwareProvider: DeviceVendorDetector
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.notificationsFirstDeclineIcon

    override val title = context.getString(StringRes.notificationsTitle)

    override val detailLines = arrayListOf(context.getString(StringRes.notificationsFirstDeclineDetail))
    override val descriptionRes = StringRes.stageDescriptionDefault

    // The runtime notification permission exists since Android 13
    override val permissionTypes = when {
        // For example, SDK_INT 33 selects PostNotifications, while SDK_INT 32 selects
        // PostNotificationsMandatory, the same type PostNotificationsMandatoryStage requests.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> listOf(PermissionType.PostNotifications)
        else -> listOf(PermissionType.PostNotificationsMandatory)
    }

    /**
     * This uses the same API-33 threshold as permissionTypes, so the static image always pairs
     * with PostNotifications and the pending image with the mandatory type.
     */
    override val image = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> StageIcon.Static
        else -> StageIcon.Pending(
            when (firmwareProvider.getVendor()) {
                Manufacturer.Huawei, Manufacturer.Honor -> IconRes.notificationsHuawei
                Manufacturer.Samsung -> IconRes.notificationsSamsung
                Manufacturer.Xiaomi -> IconRes.notificationsXiaomi
                else -> IconRes.notificationsDefault
            }
        )
    }

    override val description = context.getString(StringRes.notificationsDescription)

    override val actionLabel = context.getString(StringRes.notificationsAction)
    override val helpUrl = context.getString(StringRes.helpLink)
    /**
     * The secondary footer differs from PostNotificationsMandatoryStage, which uses footerPrimary.
     */
    override val footerText = context.getString(StringRes.footerSecondary)
}
