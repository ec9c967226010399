/*
 * Defines the app-usage-statistics stage, which requests AppUsageStatistics. It picks its icon,
 * title and detail line from the paid flag, and its image and instruction text from the device
 * vendor. For Samsung devices, both the image and the instruction also depend on whether the
 * platform API level is exactly 31. Each vendor choice calls getVendor separately, once for the
 * image and once for the instruction.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import android.os.Build
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.DeviceVendorDetector
import unnamed.IconRes
import unnamed.IntRes
import unnamed.Manufacturer
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class AppUsageStatisticsStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig,
    firmwareProvider: DeviceVendorDetector,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * The paid icon goes with the paid title and detail, which take the app name.
     */
    override val iconRes = if (buildConfigProvider.isPaid()) IntRes.ic_stage_app_usage_paid else IntRes.ic_stage_app_usage
    override val title = if (buildConfigProvider.isPaid()) {
        context.getString(StringRes.app_usage_title_paid)
    } else {
        context.getString(StringRes.app_usage_title)
    }
    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.app_usage_description_paid, config.appName)
        } else {
            context.getString(StringRes.app_usage_description)
        }
    )
    override val descriptionRes = StringRes.stage_description_settings

    override val permissionTypes = listOf(PermissionType.AppUsageStatistics)

    /**
     * Huawei and Honor share one image, and Xiaomi has its own. Tecno, Infinix and Oppo have no
     * case here, so they get the default image even though they have their own instruction text
     * below.
     */
    override val image = StageIcon.Pending(
        when (firmwareProvider.getVendor()) {
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.img_app_usage_huawei
            Manufacturer.Xiaomi -> IconRes.img_app_usage_xiaomi
            Manufacturer.Samsung -> {
                // API 31 (Android 12)
                if (Build.VERSION.SDK_INT == 31) {
                    IconRes.img_app_usage_samsung
                } else {
                    IconRes.img_app_usage_huawei
                }
            }
            else -> IconRes.img_app_usage_default
        }
    )
    /**
     * Tecno and Infinix share the Xiaomi instruction text. A Samsung device takes the same API-31
     * branch as the image, for example API 33 gives app_usage_instruction_huawei.
     */
    override val description = when (firmwareProvider.getVendor()) {
        Manufacturer.Huawei, Manufacturer.Honor -> context.getString(StringRes.app_usage_instruction_huawei, config.appName)
        Manufacturer.Xiaomi, Manufacturer.Tecno, Manufacturer.Infinix -> context.getString(StringRes.app_usage_instruction_xiaomi, config.appName)
        Manufacturer.Samsung -> if (Build.VERSION.SDK_INT == 31) {
            context.getString(StringRes.app_usage_instruction_samsung, config.appName)
        } else {
            context.getString(StringRes.app_usage_instruction_huawei, config.appName)
        }
        // Every vendor-specific instruction is formatted with config.appName, while the default
        // text in the else branch takes no argument.
        Manufacturer.Oppo -> context.getString(StringRes.app_usage_instruction_oppo, config.appName)
        else -> context.getString(StringRes.app_usage_instruction_default)
    }
    override val actionLabel = context.getString(StringRes.app_usage_action)
    override val footerText = context.getString(StringRes.stage_footer_default)
}
