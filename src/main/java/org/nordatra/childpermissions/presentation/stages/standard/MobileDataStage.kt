/*
 * Describes the setup stage that requests the MobileData permission type. Icon, title, detail line
 * and footer are fixed. The vendor reported by firmwareProvider picks both the pending image
 * resource and the description text. Huawei and Honor share one branch, and any vendor not matched
 * explicitly gets the default variant. Each when calls getVendor() separately, so the image and
 * description agree only if the vendor answer is stable during construction.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.Drawables
import unnamed.IconRes
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

class MobileDataStage(

    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    firmwareProvider: DeviceVendorDetector

) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes = Drawables.mobileDataIcon

    // Image and hint depend on the device vendor
    override val image: StageIcon.Pending = StageIcon.Pending(
        when (firmwareProvider.getVendor()) {
            // Huawei and Honor map to the same image. Samsung and Xiaomi each have their own, and
            // every other vendor uses mobileDataDefault.
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.mobileDataHuawei
            Manufacturer.Samsung -> IconRes.mobileDataSamsung
            Manufacturer.Xiaomi -> IconRes.mobileDataXiaomi
            else -> IconRes.mobileDataDefault
        }
    )

    override val title = context.getString(StringRes.mobileDataTitle)
    override val detailLines = arrayListOf(context.getString(StringRes.mobileDataDetail))
    override val permissionTypes: List<PermissionType> = listOf(PermissionType.MobileData)

    /**
     * This resource id stays fixed for every vendor, while the resolved description string below
     * varies by vendor.
     */
    override val descriptionRes = StringRes.mobileDataDescription
    override val description = when (firmwareProvider.getVendor()) {
        Manufacturer.Huawei, Manufacturer.Honor -> context.getString(StringRes.mobileDataDescriptionHuawei)
        // Only the Xiaomi text takes the app name as a format argument. Samsung has its own image
        // but falls to the default description.
        Manufacturer.Xiaomi -> context.getString(StringRes.mobileDataDescriptionXiaomi, config.getAppName())
        else -> context.getString(StringRes.mobileDataDescriptionDefault)
    }

    override val footerText = context.getString(StringRes.footerPrimary)
    /**
     * The action label resolves the same resource as the single detail line, so both show
     * identical text.
     */
    override val actionLabel = context.getString(StringRes.mobileDataDetail)
}
