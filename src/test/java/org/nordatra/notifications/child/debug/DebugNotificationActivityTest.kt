/*
 * Fills in the debug screen's title and text and picks the new-task type. It then checks through
 * the shadow NotificationManager that send posts exactly one matching notification and that cancel
 * removes it.
 */
package org.nordatra.notifications.child.debug

import android.app.NotificationManager
import android.widget.EditText
import android.widget.RadioButton
import androidx.core.app.NotificationCompat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.R

@RunWith(RobolectricTestRunner::class)
class DebugNotificationActivityTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun sendShowsTheDescribedNewTaskNotificationAndCancelRemovesIt() {
        val activity = Robolectric.buildActivity(DebugNotificationActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.title)!!.setText("Water the plants")
        activity.findViewById<EditText>(R.id.content)!!.setText("Before dinner")
        // The checked radio button decides the channel; the assertion below expects
        // FMK_NEW_TASK_CHANNEL for this choice.
        activity.findViewById<RadioButton>(R.id.new_task_notification)!!.isChecked = true

        activity.findViewById<android.view.View>(R.id.send)!!.performClick()

        val manager = shadowOf(activity.getSystemService(NotificationManager::class.java))
        // single fails if send posted no notification or more than one.
        val shown = manager.allNotifications.single()
        assertEquals("FMK_NEW_TASK_CHANNEL", shown.channelId)
        // Title and text are read from the notification extras under the NotificationCompat keys.
        assertEquals("Water the plants", shown.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Before dinner", shown.extras.getString(NotificationCompat.EXTRA_TEXT))

        activity.findViewById<android.view.View>(R.id.cancel)!!.performClick()
        // This is checked on the same shadow right after the click, so cancel must act
        // synchronously.
        assertTrue(manager.allNotifications.isEmpty())
    }
}
