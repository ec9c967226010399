/*
 * Presents the setup stage for PermissionType.MandatoryLocationAndroidGreaterThan9, combining a
 * pending illustration chosen by vendor with texts fetched from Context when the object is built.
 * It takes the same inputs as the stage for PermissionType.MandatoryLocationAndroidLessThan10. The
 * two differ only in permission type and constructor parameter order.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.StoreInfo
import unnamed.Drawables
import unnamed.IconRes
import unnamed.Manufacturer
import unnamed.DeviceVendorDetector
import unnamed.PermissionType
import unnamed.PermissionInteractor
import unnamed.StagesInteractor
import unnamed.StageIcon
import unnamed.StringRes

class AndroidGT9LocationMandatoryStage(
    permissionsInteractor: PermissionInteractor,
    firmwareProvider: DeviceVendorDetector,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo,
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val permissionTypes: List<PermissionType> =
        listOf(PermissionType.MandatoryLocationAndroidGreaterThan9)

    override val subtitle: String =
        context.getString(StringRes.locationSubtitle, config.getAppName(), config.getAppName(), config.getAppName())

    override val iconRes: Int = Drawables.mandatoryLocationIcon
    /**
     * Manufacturer.Samsung maps to the same default illustration as the else branch. Only
     * Manufacturer.Huawei, Manufacturer.Honor and Manufacturer.Xiaomi change the image.
     */
    override val image: StageIcon.Pending =
        StageIcon.Pending(
            when (firmwareProvider.getVendor()) {
                Manufacturer.Huawei,
                Manufacturer.Honor -> IconRes.mandatoryLocationHuawei
                Manufacturer.Samsung -> IconRes.mandatoryLocationDefault
                Manufacturer.Xiaomi -> IconRes.mandatoryLocationXiaomi
                else -> IconRes.mandatoryLocationDefault
            }
        )

    override val title: String =
        context.getString(StringRes.locationTitle)

    /**
     * If isPaid() is false and isSupported() is true, the supported mandatory text is used. If
     * isPaid() is true or isSupported() is false, the text formatted with the app name is used.
     * The shared note line follows in both cases.
     */
    override val detailLines: ArrayList<String> = arrayListOf(
        if (buildConfigProvider.isPaid().not() && buildConfigProvider.isSupported())
            context.getString(StringRes.mandatoryLocationDetailSupported)
        else
            context.getString(StringRes.mandatoryLocationDetail, config.getAppName()),
        context.getString(StringRes.locationDetailNote, config.getAppName(), config.getAppName(), config.getAppName())
    )

    override val description: String =
        context.getString(StringRes.locationInstruction)

    override val descriptionRes: Int =
        StringRes.locationStageDescription

    override val actionLabel: String =
        context.getString(StringRes.locationAction, config.getAppName())

    override val footerText: String =
        context.getString(StringRes.locationFooter)
}
