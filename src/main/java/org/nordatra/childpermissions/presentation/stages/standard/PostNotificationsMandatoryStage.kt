/*
 * Describes the stage that requests PostNotificationsMandatory regardless of OS version. It always
 * shows a pending image chosen by the vendor from firmwareProvider. Its title, description and
 * action label are the same strings as PostNotificationsFirstDeclineStage, and its vendor-to-image
 * mapping matches that stage's pre-API-33 branch. Only the icon, detail line, description resource
 * and primary footer set it apart.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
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

class PostNotificationsMandatoryStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    firmwareProvider: DeviceVendorDetector
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.notificationsMandatoryIcon

    override val title = context.getString(StringRes.notificationsTitle)

    override val detailLines = arrayListOf(context.getString(StringRes.notificationsMandatoryDetail))
    /**
     * This is the same resource id that footerText resolves below, rather than the
     * stageDescriptionDefault used by the other stages.
     */
    override val descriptionRes = StringRes.footerPrimary

    override val permissionTypes = listOf(PermissionType.PostNotificationsMandatory)

    // Image depends on the device vendor
    override val image = StageIcon.Pending(
        when (firmwareProvider.getVendor()) {
            // Huawei and Honor share an image, and unmatched vendors get notificationsDefault.
            // This is the same mapping as the older-API branch of
            // PostNotificationsFirstDeclineStage.
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.notificationsHuawei
            Manufacturer.Samsung -> IconRes.notificationsSamsung
            Manufacturer.Xiaomi -> IconRes.notificationsXiaomi
            else -> IconRes.notificationsDefault
        }
    )

    override val description = context.getString(StringRes.notificationsDescription)

    override val actionLabel = context.getString(StringRes.notificationsAction)
    override val footerText = context.getString(StringRes.footerPrimary)
}
