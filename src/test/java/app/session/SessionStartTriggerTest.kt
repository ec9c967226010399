/*
 * Checks how triggerFromIntent maps a start intent's action and extras to a Trigger. A timer's
 * epoch milliseconds become its Date, a push keeps its id, and a station intent with no geofence
 * event falls back to Undefined.
 */
package app.session

import android.content.Intent
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.nordatra.geo.producer.domain.model.session.Trigger
import org.robolectric.RobolectricTestRunner

/** The start intents SessionService receives are read into the trigger of the new session. */
@RunWith(RobolectricTestRunner::class)
class SessionStartTriggerTest {

    private val parser = SessionContextHolder()

    @Test
    fun startIntentsGiveTheirTriggers() {
        val timer = Intent("ActionTimer").putExtra("KeyDate", 1_700_000_000_000L)
        // The timer extra is epoch milliseconds and compares equal as a Date of the same value.
        assertEquals(Trigger.Timer(Date(1_700_000_000_000L)), parser.triggerFromIntent(timer))

        val push = Intent("ActionPush").putExtra("KeyPushId", "push-1")
        assertEquals(Trigger.Push("push-1"), parser.triggerFromIntent(push))

        // A station intent without a geofence event in it is not a station trigger.
        assertEquals(Trigger.Undefined("STATION"), parser.triggerFromIntent(Intent("ActionStation")))
        // ActionBoot needs no extras to give Trigger.Boot.
        assertEquals(Trigger.Boot, parser.triggerFromIntent(Intent("ActionBoot")))
    }
}
