/*
 * Describes the battery-optimization permission stage for SetUpStage. It has the same shape as the
 * auto-start stage: paid or free icon, title and detail are picked from StoreInfo once, when the
 * object is built. Unlike that stage, there are only two variants, because no isSupported() branch
 * exists here.
 */
package org.nordatra.childpermissions.presentation.stages.xiaomi

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.IconRes
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class XiaomiBatteryOptimizationStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    buildConfigProvider: StoreInfo,
    config: AppConfig
) : SetUpStage(permissionsInteractor, stagesInteractor) {
    override val iconRes =
        if (buildConfigProvider.isPaid()) {
            IntRes.xiaomiBatteryIconPaid
        } else {
            IntRes.xiaomiBatteryIcon
        }
    /**
     * Only the paid title is formatted with the app name; the free title takes no argument.
     */
    override val title =
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.xiaomiBatteryTitlePaid, config.appName)
        } else {
            context.getString(StringRes.xiaomiBatteryTitle)
        }
    /**
     * A single-entry list with two cases: paid text with the app name, otherwise the plain detail
     * string.
     */
    override val detailLines = arrayListOf(
        when {
            buildConfigProvider.isPaid() -> context.getString(StringRes.xiaomiBatteryDetailPaid, config.appName)
            else -> context.getString(StringRes.xiaomiBatteryDetail)
        }
    )

    override val descriptionRes = StringRes.xiaomiStageDescription

    override val permissionTypes = listOf(
        PermissionType.XiaomiIgnoreBatteryOptimization
    )

    override val image = StageIcon.Pending(IconRes.xiaomiBatteryImage)

    /**
     * Reads the same unpaid title string resource as the title's free branch, so in a free build
     * description and title show the same text.
     */
    override val description = context.getString(StringRes.xiaomiBatteryTitle)

    /**
     * Reads the unpaid detail string resource, so in a free build the action label matches the
     * detail line.
     */
    override val actionLabel = context.getString(StringRes.xiaomiBatteryDetail)

    override val footerText = context.getString(StringRes.stageFooter)
}
