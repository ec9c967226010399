/*
 * Defines a permissions stage whose icon, title and detail line switch together on the paid flag.
 * Its permission list is built at construction from the SDK version and the device vendor. The
 * icon and texts are fixed, but the list can hold zero, one or two entries depending on the
 * device.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import android.os.Build
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.DeviceVendorDetector
import unnamed.IntRes
import unnamed.Manufacturer
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.SdkVersionProvider
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class AndroidGT10PermissionsStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    private val apiVersionProvider: SdkVersionProvider,
    private val firmwareProvider: DeviceVendorDetector,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    /**
     * A paid build changes the icon, title and detail line together, and only the paid detail text
     * takes the app name as an argument.
     */
    override val iconRes = if (buildConfigProvider.isPaid()) {
        IntRes.ic_stage_permissions_paid
    } else {
        IntRes.ic_stage_general
    }
    override val title = if (buildConfigProvider.isPaid()) {
        context.getString(StringRes.permissions_title_paid)
    } else {
        context.getString(StringRes.permissions_title)
    }
    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.permissions_description_paid, config.appName)
        } else {
            context.getString(StringRes.permissions_description)
        }
    )
    override val descriptionRes = StringRes.stage_description_default

    /**
     * createPermissionTypes reads the private constructor properties. This works because those
     * properties are assigned before this initializer runs.
     */
    override val permissionTypes = createPermissionTypes()

    private fun createPermissionTypes(): List<PermissionType> {
        val list = mutableListOf<PermissionType>()
        // Worked example: sdkVersion 29 on a non-Xiaomi device gives [ActivityRecognition,
        // IgnoreBatteryOptimization], and the order follows these checks.
        if (apiVersionProvider.sdkVersion >= Build.VERSION_CODES.Q) {
            list.add(PermissionType.ActivityRecognition)
        }
        // Xiaomi devices never get IgnoreBatteryOptimization from this stage, whatever their API
        // level.
        if (apiVersionProvider.sdkVersion >= Build.VERSION_CODES.M &&
            firmwareProvider.getVendor() != Manufacturer.Xiaomi
        ) {
            list.add(PermissionType.IgnoreBatteryOptimization)
        }
        // The list can be empty, for example on a Xiaomi device below API 29, or on any device
        // below API 23.
        return list
    }
}
