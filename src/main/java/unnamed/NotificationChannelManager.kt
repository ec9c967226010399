/*
 * Registers the app's notification channels with the system NotificationManager. createChannels
 * gets the manager from the base class and returns early if it is null; otherwise it creates the
 * base channel, then the three channels defined here. Both sound-around channels go through the
 * shared createChannel builder, which makes high-importance channels with no badge, lights,
 * vibration or bubbles. One of them gets no sound and the other gets the live-in-progress sound.
 * The new-task channel is built on its own, using the sound provider's URI and the base class's
 * channel audio attributes.
 */
package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build

class NotificationChannelManager(
    context: Context,
    audioAttributes: AudioAttributes,
    private val soundProvider: SoundResourceProvider,
    private val liveInProgressSoundProvider: LiveInProgressSoundProvider
) : NotificationChannelsBase(context, audioAttributes, soundProvider), NotificationChannelsSetup {

    companion object {
        /**
         * Android keys channels by these IDs, and an app cannot change a channel's sound after
         * creating it, so changing a sound means choosing a new ID.
         */
        private const val VALUE_NEW_TASK_CHANNEL_ID = "FMK_NEW_TASK_CHANNEL"
        private const val VALUE_SOUND_AROUND_CHANNEL_ID = "CHANNEL_SOUND_AROUND"
        private const val VALUE_SOUND_AROUND_WITH_VOICE_CHANNEL_ID = "CHANNEL_SOUND_AROUND_WITH_VOICE_UPDATED"
    }

    /**
     * Only the description and sound are set here, so lights, vibration and badge keep their
     * platform defaults.
     */
    private fun createNewTaskChannel(nm: NotificationManager) {
        NotificationChannel(
            VALUE_NEW_TASK_CHANNEL_ID,
            getAppContext().getString(Strings.newTaskChannelName),
            NotificationManager.IMPORTANCE_HIGH
        )
            .apply {
                description = getAppContext().getString(Strings.newTaskChannelDescription)
                setSound(soundProvider.getSoundUri(), getChannelAudioAttributes())
                nm.createNotificationChannel(this)
            }
    }

    /**
     * Builds a silent-by-default, high-importance channel; the sound is only set when [soundUri] is given.
     */
    private fun createChannel(
        title: String,
        description: String,
        channelId: String,
        soundUri: Uri?
    ) = NotificationChannel(
        channelId,
        title,
        NotificationManager.IMPORTANCE_HIGH
    )
        .apply {
            this.description = description
            setShowBadge(false)
            enableLights(false)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            // setAllowBubbles exists only from API 29 (Q), so older versions skip the call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                setAllowBubbles(false)
            }
            enableVibration(false)
            // When soundUri is null, the sound is cleared so the channel stays silent.
            setSound(soundUri, audioAttributes)
        }
    private fun createSoundAroundChannel(nm: NotificationManager) {
        val title = getAppContext().getString(Strings.soundAroundChannelName)
        val descriptionText = getAppContext().getString(Strings.soundAroundChannelDescription)
        nm.createNotificationChannel(
            createChannel(
                title,
                descriptionText,
                VALUE_SOUND_AROUND_CHANNEL_ID,
                null
            )
        )
    }

    private fun createSoundAroundWithVoiceChannel(nm: NotificationManager) {
        // The " (3)" suffix tells this channel apart from the plain sound-around channel, since
        // both use the same name string.
        val title = getAppContext().getString(Strings.soundAroundChannelName) + " (3)"
        val descriptionText = getAppContext().getString(Strings.soundAroundChannelDescription)
        nm.createNotificationChannel(
            createChannel(
                title,
                descriptionText,
                VALUE_SOUND_AROUND_WITH_VOICE_CHANNEL_ID,
                liveInProgressSoundProvider.getSoundUri()
            )
        )
    }

    override fun createChannels() {
        // Without a NotificationManager, no channel is created and the method returns silently.
        val manager = getNotificationManager() ?: return
        createBaseChannel(manager)
        createSoundAroundChannel(manager)
        createSoundAroundWithVoiceChannel(manager)
        createNewTaskChannel(manager)
    }

    override fun getTitle(): String = getAppContext().getString(Strings.defaultChannelTitle)
}
