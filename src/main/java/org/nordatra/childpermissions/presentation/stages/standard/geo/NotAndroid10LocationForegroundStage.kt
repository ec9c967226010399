/*
 * Describes the foreground-location stage. Its title and first detail line depend on the store
 * flags from buildConfigProvider, and its illustration depends on the running platform version.
 * The subtitle and the second detail line are both formatted with the app name. Everything is
 * resolved once at construction, so the flags and version seen at that moment decide the stage's
 * content.
 */
package org.nordatra.childpermissions.presentation.stages.standard.geo

import android.content.Context
import android.os.Build
import org.nordatra.childpermissions.presentation.stages.base.SetUpStage
import unnamed.AppConfig
import unnamed.IntRes
import unnamed.PermissionInteractor
import unnamed.PermissionType
import unnamed.StageIcon
import unnamed.StagesInteractor
import unnamed.StoreInfo
import unnamed.StringRes

class NotAndroid10LocationForegroundStage(
    permissionsInteractor: PermissionInteractor,
    stagesInteractor: StagesInteractor,
    config: AppConfig,
    context: Context,
    buildConfigProvider: StoreInfo
) : SetUpStage(
    permissionsInteractor = permissionsInteractor,
    stagesInteractor = stagesInteractor,
) {

    override val permissionTypes = listOf(PermissionType.ForegroundLocation)

    override val title: String = context.getString(
        when {
            buildConfigProvider.isPaid() -> StringRes.foregroundTitlePaid
            else -> StringRes.foregroundTitleFree
        }
    )

    override val subtitle = context.getString(StringRes.foregroundNote, config.appName)

    override val description: String = context.getString(StringRes.foregroundDescription)

    override val image = when {
        // The check is strictly greater than R (API 30), so devices on API 31 and newer get the
        // settings illustration, while API 30 and older get the default one.
        Build.VERSION.SDK_INT > Build.VERSION_CODES.R -> StageIcon.SettingsIllustration
        else -> StageIcon.DefaultIllustration
    }

    override val iconRes: Int = IntRes.locationIcon

    override val detailLines = arrayListOf(
        context.getString(
            when {
                buildConfigProvider.isPaid() -> StringRes.foregroundHintPaid
                !buildConfigProvider.isSupported() -> StringRes.foregroundHintFree
                else -> StringRes.foregroundHintSupported
            }
        ),
        context.getString(
            StringRes.foregroundNote,
            config.appName
        )
    )

    override val descriptionRes = StringRes.badge

    override val actionLabel = context.getString(StringRes.foregroundAction)

    override val helpUrl: String = context.getString(StringRes.foregroundHelp)

    override val footerText = context.getString(StringRes.footerAlt)

}
