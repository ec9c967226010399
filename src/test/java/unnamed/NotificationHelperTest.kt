package unnamed

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NotificationHelperTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theOngoingNotificationIsOnTheDefaultChannelAndItsSettingsServeBeforeKoinStarts() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // the app's start created its channels
        val manager = context.getSystemService(NotificationManager::class.java)!!
        assertEquals(
            setOf("FMK_CHANNEL_NOTIFICATIONS", "FMK_NEW_TASK_CHANNEL", "CHANNEL_SOUND_AROUND", "CHANNEL_SOUND_AROUND_WITH_VOICE_UPDATED"),
            manager.notificationChannels.map { it.id }.toSet(),
        )

        val notification = NotificationHelper.getNotification(context)
        assertEquals("FMK_CHANNEL_NOTIFICATIONS", notification.channelId)
        assertEquals(context.getString(StringIds.monitoringNotificationText), notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)

        NotificationHelper.saveNotificationSettings(context, GlobalContext.get().get())
        stopKoin()
        // a process without Koin (the monitor's) builds on the saved channel, under the saved id
        assertEquals("FMK_CHANNEL_NOTIFICATIONS", NotificationHelper.getNotification(context).channelId)
        assertEquals(1836, NotificationHelper.getNotificationId(context))
    }
}
