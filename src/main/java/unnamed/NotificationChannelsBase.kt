/*
 * Subclasses get the application context, the notification manager and the shared audio
 * attributes. They call createBaseChannel to register the default channel, with the sound from the
 * provider, before adding channels of their own.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes

/**
 * The default notification channel ([DEFAULT_CHANNEL_ID], named by [getTitle], with the app's
 * notification sound) and what subclasses need to add their own channels.
 */
abstract class NotificationChannelsBase(
    context: Context,
    protected val audioAttributes: AudioAttributes,
    private val defaultSoundProvider: SoundResourceProvider,
) {
    /**
     * Falls back to the given context when it has no application context.
     */
    private val appContext: Context = context.applicationContext ?: context

    abstract fun getTitle(): String

    protected fun getAppContext(): Context = appContext

    /**
     * Returns null when the service is not a NotificationManager, so callers must check before
     * creating channels.
     */
    protected fun getNotificationManager(): NotificationManager? =
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager

    protected fun getChannelAudioAttributes(): AudioAttributes = audioAttributes

    protected fun createBaseChannel(manager: NotificationManager) {
        NotificationChannel(DEFAULT_CHANNEL_ID, getTitle(), NotificationManager.IMPORTANCE_DEFAULT)
            .apply {
                setSound(defaultSoundProvider.getSoundUri(), audioAttributes)
                // Creating a channel whose id already exists adds no second channel, and Android
                // keeps the sound it was first given.
                manager.createNotificationChannel(this)
            }
    }

    companion object {
        const val DEFAULT_CHANNEL_ID = "FMK_CHANNEL_NOTIFICATIONS"
    }
}
