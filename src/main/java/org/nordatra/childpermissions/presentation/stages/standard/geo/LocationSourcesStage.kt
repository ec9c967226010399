/*
 * Describes the optional location-sources stage. It tailors its description and pending icon to
 * the device vendor, while the title, hint, badge and footer are the same as in the network stage.
 * The action label is formatted with the app name from config. The vendor is read at construction,
 * so both choices are fixed for the instance.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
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
import unnamed.StringRes

class LocationSourcesStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    config: AppConfig,
    context: Context
) : SetUpStage(
    permissionsInteractor = permissionsInteractor,
    stagesInteractor = stagesInteractor,
) {

    override val permissionTypes = listOf(PermissionType.LocationSources)

    override val title = context.getString(StringRes.networkLocationTitle)

    /**
     * The first vendor branch resolves the same default text as the else branch, so only two
     * vendor constants get dedicated descriptions.
     */
    override val description: String = when (firmwareProvider.vendor) {
        Manufacturer.Huawei, Manufacturer.Honor -> context.getString(StringRes.locationSourcesDescriptionDefault)
        Manufacturer.Samsung -> context.getString(StringRes.locationSourcesDescriptionSamsung)
        Manufacturer.Xiaomi -> context.getString(StringRes.locationSourcesDescriptionXiaomi)
        else -> context.getString(StringRes.locationSourcesDescriptionDefault)
    }

    override val image = StageIcon.Pending(
        when (firmwareProvider.vendor) {
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.huaweiIcon
            Manufacturer.Samsung -> IconRes.genericIcon
            Manufacturer.Xiaomi -> IconRes.xiaomiIcon
            else -> IconRes.defaultIcon
        }
    )

    override val iconRes = IntRes.networkIcon

    override val detailLines = arrayListOf(context.getString(StringRes.networkLocationHint))

    override val descriptionRes = StringRes.badge

    override val actionLabel =
        context.getString(StringRes.locationSourcesAction, config.appName)

    override val footerText = context.getString(StringRes.footer)

}
