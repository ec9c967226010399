/*
 * Describes the microphone permission step. The illustration, description and help link depend on
 * whether the device runs API 31 (Android 12) or later, and the description and help link also
 * depend on the vendor. Each value is resolved once, when the object is built. The description
 * checks a fixed set of vendors, while the help link asks the vendor value for custom microphone
 * settings, so the two vendor checks can pick different branches on the same device.
 */
package org.nordatra.childpermissions.presentation.stages.newflow

import android.content.Context
import android.os.Build

import org.nordatra.childpermissions.presentation.stages.base.SetUpStage

import unnamed.Drawables
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

/**
 * Этап разрешения микрофона.
 *
 * Для Oppo, Huawei, Honor и Tecno показывается отдельное описание,
 * на Android 12+ - отдельные описание, изображение и справка.
 */
class MicrophoneStage(

    private val firmwareProvider: DeviceVendorDetector,

    permissionsInteractor: PermissionInteractor,

    stagesInteractor: StagesInteractor,

    context: Context
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.microphoneStageIcon

    override val title = context.getString(StringRes.microphoneTitle)

    override val detailLines = arrayListOf(
        context.getString(StringRes.microphoneDetail)
    )

    override val descriptionRes = StringRes.permissionStageDescription

    override val permissionTypes = listOf(PermissionType.Microphone)

    /**
     * На Android 12+ показываем специфичную иконку.
     */
    override val image: StageIcon = if (isAndroid12OrLater()) {
        StageIcon.Android12
    } else StageIcon.Default

    /**
     * The vendor set takes precedence over the Android version. A Manufacturer.Tecno device on API
     * 33 gets the restricted text, and only vendors outside the set see the Android 12 text on API
     * 31 or later.
     */
    override val description = context.getString(
        when {
            isRestrictedFirmware() -> StringRes.microphoneRestrictedDescription
            isAndroid12OrLater() -> StringRes.microphoneAndroid12Description
            else -> StringRes.microphoneDescription
        }
    )

    override val actionLabel = context.getString(StringRes.microphoneAction)

    override val footerText = context.getString(StringRes.permissionStageFooter)

    /**
     * The vendor's custom microphone settings are checked before the version. For example, a
     * vendor without custom settings on API 30 falls back to the shared permissionStageHelp.
     */
    override val helpUrl = context.getString(
        when {
            firmwareProvider.getVendor().hasCustomMicrophoneSettings() -> StringRes.microphoneVendorHelp
            isAndroid12OrLater() -> StringRes.microphoneAndroid12Help
            else -> StringRes.permissionStageHelp
        }
    )

    /**
     * Производители, для которых показывается отдельное описание.
     */
    private fun isRestrictedFirmware(): Boolean {
        // Membership is tested against a set of four Manufacturer values that is built anew on
        // each call; the check runs only while the description is being initialized.
        return firmwareProvider.getVendor() in setOf(
            Manufacturer.Oppo,
            Manufacturer.Huawei,
            Manufacturer.Honor,
            Manufacturer.Tecno
        )
    }

    /**
     * S is API 31. This check is evaluated separately by image, description and helpUrl.
     */
    private fun isAndroid12OrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
    }

}
