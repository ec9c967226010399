/*
 * Defines a permissions stage that uses the same paid and free icon and texts as the version-10
 * stage but builds a different permission list. The list has no vendor check, and Microphone is
 * always appended last, so the list is never empty.
 */
package org.nordatra.childpermissions.presentation.stages.standard

import android.content.Context
import android.os.Build
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.SdkVersionProvider
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class AndroidLT11PermissionsStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    private val apiVersionProvider: SdkVersionProvider,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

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
    /**
     * The paid detail text is formatted with config.appName; the free text takes no argument.
     */
    override val detailLines = arrayListOf(
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.permissions_description_paid, config.appName)
        } else {
            context.getString(StringRes.permissions_description)
        }
    )
    override val descriptionRes = StringRes.stage_description_default

    /**
     * The list is computed once, at construction, from apiVersionProvider.
     */
    override val permissionTypes = createPermissionTypes()

    private fun createPermissionTypes(): List<PermissionType> {
        val list = mutableListOf<PermissionType>()
        if (apiVersionProvider.sdkVersion >= Build.VERSION_CODES.Q) {
            list.add(PermissionType.ActivityRecognition)
        }
        // Unlike the version-10 stage, there is no Xiaomi exclusion here, so any device on API 23
        // or higher gets IgnoreBatteryOptimization.
        if (apiVersionProvider.sdkVersion >= Build.VERSION_CODES.M) {
            list.add(PermissionType.IgnoreBatteryOptimization)
        }
        // Examples: API 22 gives [Microphone], and API 30 gives [ActivityRecognition,
        // IgnoreBatteryOptimization, Microphone].
        list.add(PermissionType.Microphone)
        return list
    }
}
