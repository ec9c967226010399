/*
 * Sealed notification specs that carry a channel id; the new-task variant fixes its channel and
 * holds the push payload and the notification id.
 */
package unnamed

sealed class NotificationChannelSpec(
    val channelId: String,
) : NotificationSpec {

    class NewTaskNotification(
        val info: PushRequest,
        val notificationId: Int,
    ) : NotificationChannelSpec(
        channelId = CHANNEL_ID,
    ) {
        companion object Companion {

            private const val CHANNEL_ID = "FMK_NEW_TASK_CHANNEL"
        }
    }
}
