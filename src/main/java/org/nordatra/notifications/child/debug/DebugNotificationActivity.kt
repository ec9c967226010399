/*
 * Debug screen that posts and cancels one test notification. onCreate inflates the binding and
 * attaches the send and cancel listeners. Sending reads the title and content inputs and wraps
 * them in a push request with fixed placeholder fields. It then picks a channel spec from the
 * checked radio button and has the injected notifier build the notification. Posting and
 * cancelling both use the id Int.MAX_VALUE, so at most one test notification is shown at a time.
 */
package org.nordatra.notifications.child.debug

import android.app.Notification
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import org.json.JSONObject
import org.koin.android.ext.android.inject
import androidx.core.app.NotificationManagerCompat
import unnamed.ActivityLayouts
import unnamed.DebugNotificationBinding
import unnamed.Icon
import unnamed.Ids
import unnamed.NotificationChannelSpec
import unnamed.Notifier
import unnamed.Payload
import unnamed.PushRequest
import unnamed.TaskListData

internal class DebugNotificationActivity : AppCompatActivity(ActivityLayouts.debug_notification) {

    private val notificationManager: NotificationManagerCompat by lazy { NotificationManagerCompat.from(this) }

    private val notifier: Notifier by inject()

    private var binding: DebugNotificationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val newBinding = DebugNotificationBinding.inflate(layoutInflater)
        setContentView(newBinding.root)
        binding = newBinding
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.send?.setOnClickListener {
            sendTestNotification()
        }
        binding?.cancel?.setOnClickListener {
            cancelNotification()
        }
    }

    private fun sendTestNotification() {
        // If the binding or its field is null, Kotlin's nullable toString yields the text "null",
        // not an empty string.
        val title = binding?.title?.text.toString()
        val content = binding?.content?.text.toString()
        val request = buildPushRequest(title, content)

        val checkedRadioButton = binding?.typeGroup?.checkedRadioButtonId

        // Only the new-task radio button is handled. Any other id, -1 when nothing is checked, or
        // a null binding throws IllegalStateException.
        val channel: NotificationChannelSpec = when (checkedRadioButton) {
            Ids.new_task_notification -> NotificationChannelSpec.NewTaskNotification(request, Int.MAX_VALUE)
            else -> throw IllegalStateException()
        }
        // When the notifier returns null for this spec, nothing is posted.
        notifier.build(channel)?.let { notification ->
            showNotification(notification)
        }
    }

    private fun showNotification(notification: Notification) {
        // Removes any earlier test notification with the same id before posting the new one.
        cancelNotification()
        notificationManager.notify(Int.MAX_VALUE, notification)
    }

    private fun cancelNotification() {
        notificationManager.cancel(Int.MAX_VALUE)
    }

    private fun buildPushRequest(title: String, text: String): PushRequest {
        val payload = Gson().toJson(
            Payload(
                taskList = TaskListData(
                    id = "todoTasksList",
                    icon = Icon(
                        url = "https://static.example/userupload/todo-icons/todo_android_star.png"
                    )
                )
            )
        )
        // The ninth argument is left to its default value
        return PushRequest(
            payload,
            JSONObject(),
            null,
            "pushId",
            "toUserId",
            "",
            title,
            text,
            imageUrl = null,
            sound = "",
            priority = 1,
            extras = null
        )
    }

    private companion object
}
