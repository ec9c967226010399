/*
 * Opens the stop flow through StopNavigator and checks the screens a HostNavigator records. It
 * then shows the stop sheet and the why survey itself and clicks through both. Finally it checks
 * the recorder broadcast and the two stored analytics events.
 */
package org.nordatra.soundaround.child.stopByChild

import android.app.Application
import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.soundaround.child.stopByChild.why.ListeningStopWhyFragment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsStorage
import unnamed.HostNavigator
import unnamed.R
import unnamed.ScreenArguments
import unnamed.StopNavigator
import unnamed.waitUntil

@RunWith(RobolectricTestRunner::class)
class ListeningStopTest {

    @After
    fun tearDown() = stopKoin()

    private fun trackedEvents(): List<String> {
        val storage = GlobalContext.get().get<AnalyticsStorage>()
        var names = emptyList<String>()
        // storage.get() runs on a fresh thread that is joined before returning; each entry becomes
        // its action, a space and its addJson.
        kotlin.concurrent.thread { names = storage.get().map { it.action + " " + it.addJson } }.join()
        return names
    }

    @Test
    fun theChildStopsTheListeningAndSaysWhy() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val host = HostNavigator()
        // navigateToStop is called with default ScreenArguments; only the first element of each
        // opened pair is compared.
        GlobalContext.get().get<StopNavigator>().navigateToStop(ScreenArguments())
        assertEquals(listOf("screen 4", "dialog 11"), host.opened.map { it.first })

        // dialog 11 is the stop sheet (as the app's navigator shows it)
        host.navigator.showDialog(ListeningStopFragment.newInstance())
        // The sheet's view exists only after its dialog transaction runs, so the test waits before
        // clicking.
        waitUntil { host.shown<ListeningStopFragment>()?.view != null }
        host.shown<ListeningStopFragment>()!!.requireView().requireViewById<View>(R.id.btnStop).performClick()
        // the recorder is told, and once the sheet is down the "why" survey (dialog 12) is asked for
        assertEquals("org.nordatra.child:record:action_stopped_by_child", shadowOf(app).broadcastIntents.last().action)
        waitUntil { host.opened.map { it.first } == listOf("screen 4", "dialog 11", "dialog 12") }

        host.navigator.showDialog(ListeningStopWhyFragment.newInstance())
        waitUntil { host.shown<ListeningStopWhyFragment>()?.view != null }
        host.shown<ListeningStopWhyFragment>()!!.requireView().requireViewById<View>(R.id.btnHideSecret).performClick()
        // Polls until the reason event is stored, then reads the full list once more.
        waitUntil { trackedEvents().any { it.startsWith("listening_stop_reason") } }
        val events = trackedEvents()
        // Passing events.toString() as the message prints every stored entry when an assertion
        // fails.
        assertTrue(events.toString(), events.any { it.startsWith("listening_stop_opened") })
        assertTrue(events.toString(), events.any { it.startsWith("listening_stop_reason") && "secret" in it })
    }
}
