/*
 * Builds NotificationCompat builders for push messages on a given channel. buildFromPush maps a
 * PushInfo onto buildNotification, which sets icon, ticker, texts, lights, high priority and
 * auto-cancel. It also adds a big-picture style when an image is present and chooses a sound.
 * Dismissing the notification fires a broadcast PendingIntent with the user and push ids, built by
 * createCancelIntent from paramsDelegate.intent.
 */
package unnamed

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat

class PushNotificationFactory(
    private val context: Context,
    private val paramsDelegate: PushParams,
    soundProvider: SoundProvider,
) {

    /**
     * Read once at construction, then used whenever no sound Uri is passed.
     */
    private val defaultSound = soundProvider.getDefaultSound()

    /**
     * A null title or text becomes an empty string.
     */
    fun buildFromPush(pushInfo: PushInfo, channelId: String, soundUri: Uri?) =
        buildNotification(
            image = pushInfo.image,
            title = pushInfo.title.orEmpty(),
            text = pushInfo.text.orEmpty(),
            channelId = channelId,
            currentUserId = pushInfo.userId,
            currentPushId = pushInfo.pushId,
            soundUri = soundUri,
        )

    fun buildNotification(image: Bitmap?, title: String, text: String, channelId: String, currentUserId: String? = null, currentPushId: String? = null, soundUri: Uri? = null, ): NotificationCompat.Builder {
        // Lights blink blue, 750 ms on and 1000 ms off. Priority 1 is NotificationCompat's high
        // priority.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(paramsDelegate.smallIcon)
            .setTicker(context.getString(paramsDelegate.titleRes))
            .setContentTitle(title)
            .setContentText(text)
            .setLights(Color.BLUE, 750, 1000)
            .setPriority(1)
            .setCategory("event")
            .setDeleteIntent(createCancelIntent(currentUserId, currentPushId))
            .setAutoCancel(true)
        if (image != null) {
            builder.setStyle(
                NotificationCompat.BigPictureStyle()
                    .bigPicture(image)
                    .also {
                        // The large icon is hidden when expanded only on Android 12 (S) and newer.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            it.bigLargeIcon(null as Bitmap?)
                        }
                    },
            )
        }
        // If setSound throws, the exception is logged and the builder is returned without a sound.
        try {
            builder.setSound(soundUri ?: defaultSound)
        } catch (th: Exception) {
            Logger4.logException(th)
        }
        return builder
    }

    /**
     * A null or empty push id hashes to 0, so all such pushes share request code 0. Ids that are
     * null or empty are also left out of the extras.
     */
    private fun createCancelIntent(currentUserId: String?, currentPushId: String?): PendingIntent {
        val intent = paramsDelegate.intent.apply {
            action = "push_cancelled"
            if (!currentUserId.isNullOrEmpty()) {
                putExtra("EXTRA_USER_ID", currentUserId)
            }
            if (!currentPushId.isNullOrEmpty()) {
                putExtra("EXTRA_PUSH_ID", currentPushId)
            }
        }
        // The request code is derived from the push id, so each push keeps its own pending intent,
        // because extras are ignored when matching. FLAG_CANCEL_CURRENT replaces only an earlier
        // intent for the same push.
        return PendingIntent.getBroadcast(
            context,
            currentPushId.hashCode(),
            intent,
            PendingIntentFlags.withMutableFlag(PendingIntent.FLAG_CANCEL_CURRENT),
        )
    }
}
