package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings

/**
 * Provides the settings intents for the mandatory post notifications permission.
 *
 * @property appContext context whose package name is used when no current context is available
 */
@SuppressLint("InlinedApi")
class NotificationPermissionSettings(
    permissionChecker: PermissionRequester,
    packageManager: PackageManager,
    hintShowInteractor: HintShowInteractor,
    private val appContext: Context,
) : BaseHintInteractor(permissionChecker, packageManager, hintShowInteractor) {
    /**
     * Intents that open the notification settings of this app, built on first use.
     */
    private val notificationIntentsLazy by lazy { buildNotificationSettingsIntents() }

    override val permissionType = PermissionType.PostNotificationsMandatory

    override val intents: List<Intent> get() {
        return notificationIntentsLazy
    }

    /**
     * Always the mandatory post notifications type.
     */
    fun providePermissionType(): PermissionType = permissionType

    companion object {
        /**
         * Builds the intent to the app notification settings for this app's package.
         *
         * @return a [List] with the [Intent]s for notifications
         */
        private fun NotificationPermissionSettings.buildNotificationSettingsIntents(): List<Intent> {
            val applePieCakeIntent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            // Falls back to appContext when no current context exists. Both give this app's
            // package name.
            applePieCakeIntent.putExtra(Settings.EXTRA_APP_PACKAGE, (currentContext ?: appContext).packageName)
            // Always a single intent.
            return listOf(applePieCakeIntent)
        }
    }
}
