/*
 * Describes the activity-recognition permission step of the set-up flow as a SetUpStage. Every
 * text is resolved from Context once, at construction, and the two interactors are only passed on
 * to the base class. The only choice that depends on the device is the illustration, which is
 * picked from the vendor that DeviceVendorDetector reports.
 */
package org.nordatra.childpermissions.presentation.stages.newflow

import android.content.Context

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage

import unnamed.AppConfig
import unnamed.Drawables
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

/**
 * Этап разрешения на распознавание активности.
 *
 * На Huawei показывается другое изображение. На остальных телефонах обычное.
 */
class ActivityRecognitionStage(

    permissionsInteractor: PermissionInteractor,

    stagesInteractor: StagesInteractor,

    context: Context,
    config: AppConfig,
    firmwareProvider: DeviceVendorDetector
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.permissionStageIcon

    override val title = context.getString(StringRes.permissionStageTitle)

    /**
     * The app name from AppConfig fills the format argument of the detail string, and the list
     * holds exactly one line.
     */
    override val detailLines = arrayListOf(
        context.getString(StringRes.permissionStageDetail, config.getAppName())
    )

    override val descriptionRes = StringRes.permissionStageDescription

    override val permissionTypes = listOf(PermissionType.ActivityRecognition)

    /**
     * The vendor is read once here. A Manufacturer.Huawei device gets StageIcon.Alternative, and
     * every other vendor value gets StageIcon.Default for the life of the object.
     */
    override val image: StageIcon = if (firmwareProvider.getVendor() == Manufacturer.Huawei) {
        StageIcon.Alternative
    } else {
        StageIcon.Default
    }

    override val description = context.getString(StringRes.activityRecognitionDescription)

    override val actionLabel = context.getString(StringRes.activityRecognitionAction)

    override val footerText = context.getString(StringRes.permissionStageFooter)

    override val helpUrl = context.getString(StringRes.permissionStageHelp)

}
