package org.nordatra.child.sos

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import localbackend.LocalBackend
import localbackend.Sos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.child.sos.presentation.SosFragment
import org.nordatra.child.sos.presentation.Widget
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity
import org.nordatra.app.presentation.screens.home.ChildHomeFragment
import org.nordatra.app.Screens
import org.robolectric.Shadows.shadowOf
import unnamed.HostNavigator
import unnamed.PushMessagingService
import unnamed.R
import unnamed.Settings2
import unnamed.UserSession
import unnamed.UserStorage
import unnamed.newProcessWorkManager
import unnamed.waitUntil

@RunWith(RobolectricTestRunner::class)
class SosTest {

    private lateinit var backend: LocalBackend
    private val koin get() = GlobalContext.get()
    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    private val user = UserSession(id = "child-1", token = "token")

    @Before
    fun setUp() {
        backend = LocalBackend().start()
        newProcessWorkManager()
        koin.get<UserStorage>().saveUser(user)
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    private fun sosScreen(host: HostNavigator): View {
        host.navigator.showScreen(SosFragment.create())
        waitUntil { host.shown<SosFragment>()?.view != null }
        return host.shown<SosFragment>()!!.requireView()
    }

    @Test
    fun theParentsSosReachesTheWidgetWhoseClickOpensHomeAndTheSosScreenShowingIt() {
        // the parent starts SOS; its push makes the app read the status again
        // (once the app's push processors, started on the main thread, listen)
        waitUntil { true }
        Sos.state.active = true
        sosPush("SP")
        waitUntil { koin.get<Settings2>().isSosActive() }

        // the widget is added, then clicked
        Widget().onReceive(app, Intent(android.appwidget.AppWidgetManager.ACTION_APPWIDGET_ENABLED))
        Widget().onReceive(app, Intent(app, Widget::class.java).setAction("ON_WIDGET_CLICK_ACTION"))
        val launch = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertTrue(launch.getBooleanExtra("START_SOS_KEY", false))

        // the launcher opens home (after the splash), and home opens the SOS screen over it
        val activity = Robolectric.buildActivity(LauncherActivity::class.java, launch).setup().get()
        Screens.idleUntil(activity) { Screens.current(activity) is SosFragment }
        val screen = Screens.current(activity)!!.requireView()
        Screens.idleUntil(activity) { screen.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.sos_live_sound), screen.requireViewById<TextView>(R.id.liveSoundText).text.toString())
        assertTrue(Sos.state.active)
        // back leads to home, which does not open the SOS screen again
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(Screens.awaitChange(activity) is ChildHomeFragment)
        Screens.idleUntil(activity) { true }
        assertTrue(Screens.current(activity) is ChildHomeFragment)
    }

    /** A push as the push service hands it to the app's messaging service: the raw message under "message". */
    private fun push(rawMessage: String) = Robolectric.buildService(PushMessagingService::class.java).create().get().handleIntent(
        Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", java.util.UUID.randomUUID().toString())
            .putExtra("message", rawMessage)
    )

    private fun sosPush(type: String) = push("""{"data":{"type":"$type"}}""")

    @Test
    fun onlyAWellFormedSosPushForASignedInChildReadsTheStatusAgain() {
        Sos.state.active = true
        sosPush("TASK")
        // a malformed push is dropped
        push("""{"data":{"type":"SP"}""")
        koin.get<UserStorage>().clear()
        sosPush("SP")
        waitUntil { true }
        Thread.sleep(300)
        waitUntil { true }
        assertTrue(backend.calls.none { it.method == "sos.getStatus" })
        assertFalse(koin.get<Settings2>().isSosActive())
    }

    @Test
    fun cancelOnTheRunningSosLeavesTheSosScreen() {
        Sos.state.active = true
        val host = HostNavigator()
        val screen = sosScreen(host)
        waitUntil { screen.visibility == View.VISIBLE }

        screen.requireViewById<View>(R.id.cancelSosButton).performClick()
        waitUntil { host.shown<SosFragment>() == null }
        assertTrue(backend.calls.none { it.method == "sos.start" })
    }
}
