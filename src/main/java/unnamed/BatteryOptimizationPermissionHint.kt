/*
 * Gives the hint machinery a single intent that opens this app's page in the system
 * application-details settings, tagged with the MandatoryLocationAndroidLessThan10 permission
 * type.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS

/**
 * Открывает экран сведений о приложении в системных настройках
 */
@SuppressLint("BatteryLife", "InlinedApi")
class BatteryOptimizationPermissionHint(

    permissionChecker: PermissionRequester,

    packageManager: PackageManager,

    hintShowInteractor: HintShowInteractor,

    private val appContext: Context,

    ) : BaseHintInteractor(
    permissionChecker = permissionChecker,
    packageManager = packageManager,
    hintShowInteractor = hintShowInteractor
) {

    /**
     * Built once, on the first read of intents. The package name is taken from currentContext at
     * that moment, or from appContext if it is null, and is reused afterwards.
     */
    private val intentsLazy = lazy {

        buildAppSettingsIntents()

    }

    override val intents: List<Intent> get() = intentsLazy.value

    override val permissionType get() = PermissionType.MandatoryLocationAndroidLessThan10

    private fun buildAppSettingsIntents(): List<Intent> {

        val appSettingsIntent = Intent(ACTION_APPLICATION_DETAILS_SETTINGS)

        val targetContext = currentContext ?: appContext

        // Yields a URI of the form package:<package name>, which is the data the details screen
        // expects.
        appSettingsIntent.data = Uri.fromParts(
            "package",
            targetContext.packageName,
            null
        )

        return listOf(
            appSettingsIntent
        )

    }

}
