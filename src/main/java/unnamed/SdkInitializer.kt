/*
 * Runs at startup. It pulls the notification factory from the global Koin context and builds the
 * foreground notification. It then hands that notification, the session extension and a command
 * logger to SdkHolder.init. Koin must already be started, because GlobalContext.get throws
 * otherwise.
 */
package unnamed

import android.app.Application
import app.session.CustomCommandProvider
import app.session.SdkHolder
import app.session.SessionComponents
import org.koin.core.context.GlobalContext

/**
 * Initialises the tracking SDK for the app: its sessions run with the app's extension
 * ([GeoSessionExtensionProvider]), hand the server's custom commands to the log and show the
 * app's notification on its default channel while they run in the foreground.
 */
class SdkInitializer {

    fun init(application: Application) {
        val koin = GlobalContext.get()
        // The notification is built once here, so its text and colour are fixed at the time init
        // runs.
        val notification = koin.get<PushNotificationFactory>()
            .buildNotification(
                null, application.getString(R.string.geo_session_notification_text), "", NotificationChannelsBase.DEFAULT_CHANNEL_ID
            )
            .setColor(application.getColor(ColorIds.notificationColor))
            .build()
        SdkHolder.init(
            application,
            SessionComponents(
                GeoSessionExtensionProvider(application, koin.get()),
                CustomCommandProvider { message -> Logger.withTag("CustomCommand").info(message) },
                NotificationConfig(NOTIFICATION_ID, notification)
            )
        )
    }

    private companion object {
        /**
         * The id for the foreground notification; posting another notification with the same id
         * would replace it.
         */
        const val NOTIFICATION_ID = 1837
    }
}
