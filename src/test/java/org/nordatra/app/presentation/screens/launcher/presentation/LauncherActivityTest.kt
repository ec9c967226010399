package org.nordatra.app.presentation.screens.launcher.presentation

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.App
import org.nordatra.app.Screens
import org.nordatra.app.presentation.screens.home.ChildHomeFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AuthenticationInteractor
import unnamed.ObservableState
import unnamed.R
import unnamed.TaskAndGoalsArgs
import unnamed.TaskGoalsArguments
import unnamed.TaskRepository

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    private val backend = LocalBackend()

    @Before
    fun setUp() {
        backend.start()
        ApplicationProvider.getApplicationContext<App>()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    private fun signIn() = runBlocking { GlobalContext.get().get<AuthenticationInteractor>().register().getOrThrow() }

    @Test
    fun aNewInstallGoesFromTheSplashToTheFirstOnboardingScreen() {
        val activity = launch()
        assertEquals("73", Screens.current(activity)?.tag)
        assertEquals("74", Screens.awaitChange(activity)?.tag)
    }

    @Test
    fun aSignedInUserReachesHomeWithTheTasksTheBackendHolds() {
        val user = signIn()
        val activity = launch()
        // the first launch shows the splash first
        val home = Screens.awaitChange(activity) as ChildHomeFragment
        assertEquals("4", home.tag)
        val held = Screens.await(activity, GlobalContext.get().get<TaskRepository>().getFilteredTasks(TaskAndGoalsArgs().filters, user.id))
        val expected = held.tasks.filter { it.completed.isEmpty() }.map { it.title } + held.goals.map { it.title }
        val list = home.requireView().findViewById<LinearLayout>(R.id.tasksList)!!
        Screens.idleUntil(activity) { list.childCount == expected.size }
        assertEquals(expected, list.children.map { (it as TextView).text.toString().substringBefore(" (+") }.toList())
        val points = held.tasks.filter { it.accepted }.sumOf { it.reward }
        assertEquals(activity.getString(R.string.home_points, points), home.requireView().findViewById<TextView>(R.id.pointsText)!!.text)
    }

    @Test
    fun aScreenIdOpensItsScreenAndBackClosesIt() {
        signIn()
        val activity = launch()
        assertEquals("4", Screens.awaitChange(activity)?.tag)
        GlobalContext.get().get<ObservableState>().value!!.openScreen(9, TaskGoalsArguments())
        assertEquals("9", Screens.awaitChange(activity)?.tag)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("4", Screens.awaitChange(activity)?.tag)
    }
}
