/*
 * Checks the push path in two halves. Notifier from Koin builds a notification from a hand-made
 * PushRequest, and the test reads its channel, texts and big layout, and the intents behind its
 * tap and its dismissal, through Robolectric's PendingIntent shadow. PushParser turns raw push
 * JSON into a message: title and text come from the first two loc-args, and a push with no data
 * object or with bad JSON gives null. The last test parses on a worker thread with an image URL
 * that cannot be reached and waits until the parse gives up on the image.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aPushIsShownOnItsChannelAndItsTapOpensTheLauncherWithThePush() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Kept as one string because the tap intent must carry it unchanged under "message".
        val raw = """{"data":{"pushId":"p7","image":{"url":""}}}"""
        // The positional arguments give push id p7 and user u1; the extras bundle carries a
        // message id that must reach the tap intent.
        val push = PushRequest(raw, JSONObject(raw).getJSONObject("data"), null, "p7", "u1", "", "New task", "Feed the cat",
            imageUrl = null, sound = "", priority = 1, extras = android.os.Bundle().apply { putString("google.message_id", "m9") })

        // !! fails the test if the notifier declines to build a notification.
        val notification = GlobalContext.get().get<Notifier>().build(NotificationChannelSpec.NewTaskNotification(push, 5))!!

        assertEquals("FMK_NEW_TASK_CHANNEL", notification.channelId)
        assertEquals("New task", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals("Feed the cat", notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        assertEquals(LayoutIds.pushMax, notification.bigContentView.layoutId)
        // savedIntent is the Intent wrapped in the PendingIntent, so its component and extras can
        // be read.
        val tap: Intent = shadowOf(notification.contentIntent).savedIntent
        // A tap opens the app's own launch activity.
        assertEquals(context.packageManager.getLaunchIntentForPackage(context.packageName)!!.component, tap.component)
        assertEquals("u1", tap.getStringExtra("EXTRA_USER_ID"))
        assertEquals("p7", tap.getStringExtra("EXTRA_PUSH_ID"))
        assertEquals("m9", tap.getStringExtra("google.message_id"))
        assertEquals(raw, tap.getStringExtra("message"))
        // dismissing it tells the app which push was dismissed
        val dismissed = shadowOf(notification.deleteIntent).savedIntent
        assertEquals("push_cancelled", dismissed.action)
        assertEquals("p7", dismissed.getStringExtra("EXTRA_PUSH_ID"))
    }

    @Test
    fun theParserTakesTitleAndTextFromTheLocArgsAndDropsMalformedPushes() {
        val parser = PushParser(ApplicationProvider.getApplicationContext())
        // Of the three loc-args only the first two are used. "to" becomes targetId, data.pushId
        // becomes trackingId and data.sound becomes defaultSound.
        val message = parser.parse("m1", """{"to":"u1","loc-key":"NEW_TASK","loc-args":["New task","Feed the cat","x"],"data":{"pushId":"p7","sound":"ding"}}""", 1, "OPEN")!!
        assertEquals("New task", message.title)
        assertEquals("Feed the cat", message.text)
        assertEquals("p7", message.trackingId)
        assertEquals("u1", message.targetId)
        assertEquals("ding", message.defaultSound)
        assertNull(message.image)
        // one loc-arg gives neither title nor text
        val untitled = parser.parse(null, """{"loc-args":["only"],"data":{}}""", 0, null)
        assertNotNull(untitled)
        assertNull(untitled!!.title)
        // Two loc-args without a data object give null, and so does text that is not JSON.
        assertNull(parser.parse(null, """{"loc-args":["a","b"]}""", 0, null))
        assertNull(parser.parse(null, "not json", 0, null))
    }

    @Test
    fun aPushWhoseImageCannotBeLoadedIsParsedWithoutItAfterTheTimeout() {
        val parser = PushParser(ApplicationProvider.getApplicationContext())
        // the push service hands messages over on a worker thread
        val parsing = FutureTask {
            // Port 1 on loopback has no listener here, so loading the image fails.
            parser.parse("m2", """{"loc-args":["New task","Feed the cat"],"data":{"pushId":"p8","image":"http://127.0.0.1:1/cat.png"}}""", 1, null)
        }
        // A daemon thread, so a parse that hangs cannot keep the JVM running.
        thread(isDaemon = true) { parsing.run() }

        // get waits at most 8 s, which bounds how long the parser may spend on the image.
        val message = parsing.get(8, TimeUnit.SECONDS)!!
        assertEquals("New task", message.title)
        assertNull(message.image)
    }
}
