/*
 * Builds the configuration of the notification channel used while recording. When stopping is not
 * allowed it returns a minimal config; otherwise the id is the app name, the name is the recording
 * text, the voice setting picks the sound and sound id, and a layout policy decides whether custom
 * views are attached.
 */
package unnamed

import android.content.Context
import android.net.Uri

class RecordingNotificationChannelProvider(
    private val stopAllowedProvider: StopAllowedProvider,
    private val stopByChildIntentFactory: StopByChildIntentFactory,
    private val notificationLayoutFactory: NotificationLayoutFactory,
    private val liveInProgressSoundProvider: LiveInProgressSoundProvider,
    private val config: AppConfig,
    private val context: Context,
) {
    fun buildChannel(): NotificationChannelConfig {
        // Early return: this config has no sound, silent intent or custom views, and the voice
        // setting is never read.
        if (!stopAllowedProvider.isStopAllowed()) {
            return NotificationChannelConfig(
                id = context.getString(NotificationStrings.stopNotAllowedTitle),
                name = config.appName(),
                importance = NotificationType.RECORD,
            )
        }
        val sound: Uri? = if (stopAllowedProvider.isVoiceEnabled()) {
            liveInProgressSoundProvider.soundUri()
        } else {
            null
        }
        // Paired with the sound above: voice on gives the provider's URI with the voice sound id,
        // voice off gives a null sound with the plain id.
        val soundId = if (stopAllowedProvider.isVoiceEnabled()) {
            "CHANNEL_SOUND_AROUND_WITH_VOICE_UPDATED"
        } else {
            "CHANNEL_SOUND_AROUND"
        }
        return if (NotificationLayoutPolicy.useDefaultLayout()) {
            NotificationChannelConfig(
                id = config.appName(),
                name = context.getString(NotificationStrings.recordingText),
                importance = NotificationType.RECORD,
                importanceCompat = 1,
                soundId = soundId,
                silentIntent = stopByChildIntentFactory.create(),
                liveInProgressSound = sound,
            )
        } else {
            // Differs from the default-layout branch only by the two custom views built by the
            // factory for this context.
            NotificationChannelConfig(
                id = config.appName(),
                name = context.getString(NotificationStrings.recordingText),
                importance = NotificationType.RECORD,
                importanceCompat = 1,
                soundId = soundId,
                silentIntent = stopByChildIntentFactory.create(),
                customContentView = notificationLayoutFactory.createContentView(context),
                customHeadsUpContentView = notificationLayoutFactory.createHeadsUpContentView(context),
                liveInProgressSound = sound,
            )
        }
    }
}
