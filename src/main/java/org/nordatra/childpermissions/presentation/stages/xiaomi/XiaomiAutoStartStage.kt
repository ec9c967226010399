/*
 * Describes the auto-start permission stage for SetUpStage, which receives both interactors. Every
 * shown property is computed once at construction from StoreInfo, AppConfig and Context strings. A
 * paid build gets its own icon, title and detail text, and the other properties are the same in
 * every build.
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

class XiaomiAutoStartStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    context: Context,
    config: AppConfig,
    buildConfigProvider: StoreInfo
) : SetUpStage(permissionsInteractor, stagesInteractor) {

    override val iconRes =
        if (buildConfigProvider.isPaid()) {
            IntRes.xiaomiAutoStartIconPaid
        } else {
            IntRes.xiaomiAutoStartIcon
        }

    override val title =
        if (buildConfigProvider.isPaid()) {
            context.getString(StringRes.xiaomiAutoStartTitlePaid)
        } else {
            context.getString(StringRes.xiaomiAutoStartTitle)
        }

    /**
     * A one-element mutable list whose text depends on the build: isPaid() is checked first, so a
     * paid build shows the paid text even when isSupported() is also true. Only an unpaid build
     * reaches the supported check. The paid and default variants insert the app name; the
     * supported one takes no argument.
     */
    override val detailLines = arrayListOf(
        when {
            buildConfigProvider.isPaid() -> context.getString(StringRes.xiaomiAutoStartDetailPaid, config.appName)
            buildConfigProvider.isSupported() -> context.getString(StringRes.xiaomiAutoStartDetailSupported)
            else -> context.getString(StringRes.xiaomiAutoStartDetail, config.appName)
        }
    )

    override val descriptionRes = StringRes.xiaomiStageDescription

    /**
     * This is the only permission type tied to this stage.
     */
    override val permissionTypes = listOf(
        PermissionType.XiaomiAutoStart
    )

    override val image = StageIcon.Pending(IconRes.xiaomiAutoStartImage)

    /**
     * The app name is inserted here in every build, unlike the title, which has no format
     * argument.
     */
    override val description = context.getString(StringRes.xiaomiAutoStartDescription, config.appName)

    override val actionLabel = context.getString(StringRes.xiaomiAutoStartAction)

    override val footerText = context.getString(StringRes.stageFooter)
}
