/*
 * Describes the mandatory location-sources stage. It picks its pending icon from the device vendor
 * reported by the detector, and all of its text comes from fixed string resources. The vendor is
 * read once during construction, so the chosen icon stays the same for the life of the instance.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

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

class LocationSourcesMandatoryStage(
    firmwareProvider: DeviceVendorDetector,
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
) : SetUpStage(
    permissionsInteractor = permissionsInteractor,
    stagesInteractor = stagesInteractor,
) {

    override val permissionTypes = listOf(PermissionType.LocationSources)

    override val title = context.getString(StringRes.locationSourcesTitle)

    override val description: String = context.getString(StringRes.locationSourcesTitle)

    override val image = StageIcon.Pending(
        when (firmwareProvider.vendor) {
            Manufacturer.Huawei, Manufacturer.Honor -> IconRes.huaweiIcon
            Manufacturer.Xiaomi -> IconRes.xiaomiIcon
            else -> IconRes.genericIcon
        }
    )

    override val iconRes: Int = IntRes.locationSourcesIcon

    override val detailLines = arrayListOf(
        context.getString(StringRes.locationSourcesHint),
    )

    override val descriptionRes = StringRes.footer

    override val actionLabel = context.getString(StringRes.locationSourcesHint)

    override val footerText = context.getString(StringRes.footer)
}
