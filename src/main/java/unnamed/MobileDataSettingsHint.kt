/*
 * Configures the mobile-data permission hint by choosing which settings screens to offer from the
 * SDK level.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

class MobileDataSettingsHint(
    permissionChecker: PermissionRequester,
    packageManager: PackageManager,
    apiVersionProvider: SdkVersionProvider,
    hintShowInteractor: HintShowInteractor
) : BaseHintInteractor(permissionChecker, packageManager, hintShowInteractor) {

    @SuppressLint("InlinedApi")
    override val intents = if (apiVersionProvider.sdkVersion >= Build.VERSION_CODES.Q) {
        listOf(
            Intent(Settings.ACTION_DATA_USAGE_SETTINGS),
            Intent(Settings.ACTION_WIRELESS_SETTINGS)
        )
    } else {
        listOf(Intent(Settings.ACTION_WIRELESS_SETTINGS))
    }

    override val permissionType: PermissionType = PermissionType.MobileData
}
