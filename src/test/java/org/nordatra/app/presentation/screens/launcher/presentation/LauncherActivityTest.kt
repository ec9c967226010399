/*
 * Runs the launcher activity under Robolectric against a LocalBackend that each test starts,
 * checking which screen tag comes up first for a new install and for a signed-in user, that home
 * lists what the backend holds, and that every navigator screen id opens over the top screen and
 * closes again with back. A test signs in or seeds tasks before it builds the activity, because
 * the launcher picks its path while it is set up. The tests reach the app's interactor,
 * repositories and navigator through Koin's global context. Each test ends by stopping Koin and
 * the backend.
 */
package org.nordatra.app.presentation.screens.launcher.presentation

import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.TaskState
import localbackend.Tasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.App
import org.nordatra.app.Screens
import org.nordatra.app.presentation.screens.home.ChildHomeFragment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.nordatra.app.presentation.screens.chat.ChatActivity
import org.nordatra.soundaround.child.stopByChild.ListeningStopFragment
import org.nordatra.soundaround.child.stopByChild.why.ListeningStopWhyFragment
import org.robolectric.RobolectricTestRunner
import unnamed.AuthenticationInteractor
import unnamed.AuthenticationRepository
import unnamed.ObservableState
import unnamed.R
import unnamed.StateProvider
import unnamed.ScreenArguments
import unnamed.TaskAndGoalsArgs
import unnamed.TaskGoalsArguments
import unnamed.TaskRepository

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    /**
     * JUnit makes a new test instance for every test, so each test gets its own backend.
     */
    private val backend = LocalBackend()

    @Before
    fun setUp() {
        // Started before the application context is touched, so the backend is already running
        // when App is created.
        backend.start()
        ApplicationProvider.getApplicationContext<App>()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        // Clears the global Koin context, so the next test's App can start Koin again without it
        // already being started.
        stopKoin()
    }

    /**
     * setup() moves the activity through create, start and resume, so the launcher has already
     * chosen its first screen when this returns.
     */
    private fun launch() = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()

    /**
     * register() is suspending, so runBlocking waits for it; getOrThrow turns a failed sign-up
     * into a test failure rather than a null user.
     */
    private fun signIn() = runBlocking { GlobalContext.get().get<AuthenticationInteractor>().register().getOrThrow() }

    @Test
    fun aNewInstallGoesFromTheSplashToTheFirstOnboardingScreen() {
        val activity = launch()
        // Right after setup the top screen carries tag 73, and the next screen it changes to
        // carries tag 74.
        assertEquals("73", Screens.current(activity)?.tag)
        assertEquals("74", Screens.awaitChange(activity)?.tag)
        // meanwhile it signs up: the stand-in's user is the app's
        val users = GlobalContext.get().get<AuthenticationRepository>()
        // Sign-up finishes after the screen change, so the test waits for a cached user before it
        // counts backend calls.
        Screens.idleUntil(activity) { runBlocking { users.cachedUser() } != null }
        // Exactly one registration call must reach the backend, so the launch never registers
        // twice.
        assertEquals(backend.calls.count { it.method == "user.registerByNothing" }, 1)
        assertNotNull(runBlocking { users.cachedUser() })
    }

    @Test
    fun aSignedInUserReachesHomeWithTheTasksTheBackendHolds() {
        val user = signIn()
        val activity = launch()
        // the first launch shows the splash first
        val home = Screens.awaitChange(activity) as ChildHomeFragment
        assertEquals("4", home.tag)
        // The expected data is read through the same repository the app uses, with the default
        // filters and the signed-in user's id.
        val held = Screens.await(activity, GlobalContext.get().get<TaskRepository>().getFilteredTasks(TaskAndGoalsArgs().filters, user.id))
        // Open tasks (those with an empty completed value) come first, in backend order, followed
        // by every goal.
        val expected = held.tasks.filter { it.completed.isEmpty() }.map { it.title } + held.goals.map { it.title }
        val list = home.requireView().findViewById<LinearLayout>(R.id.tasksList)!!
        Screens.idleUntil(activity) { list.childCount == expected.size }
        // Each row's text is cut at " (+", so a row reading "Make the bed (+5)" is compared as
        // "Make the bed".
        assertEquals(expected, list.children.map { (it as TextView).text.toString().substringBefore(" (+") }.toList())
        // Only accepted tasks count: accepted rewards of 5 and 2 next to an unaccepted 3 give 7
        // points.
        val points = held.tasks.filter { it.accepted }.sumOf { it.reward }
        assertEquals(activity.getString(R.string.home_points, points), home.requireView().findViewById<TextView>(R.id.pointsText)!!.text)
    }

    @Test
    fun everyScreenIdOfTheNavigatorOpensOverHomeAndBackClosesIt() {
        // Tasks.state is seeded before launch, so the backend already holds task 1 when the app
        // first asks for tasks.
        Tasks.state.add(TaskState.Task(1, "Make the bed", 5))
        signIn()
        val activity = launch()
        assertEquals("4", Screens.awaitChange(activity)?.tag)
        openEach(activity)
    }

    @Test
    fun everyScreenIdOfTheNavigatorOpensOverOnboardingAndBackClosesIt() {
        Tasks.state.add(TaskState.Task(1, "Make the bed", 5))
        val activity = launch()
        assertEquals("74", Screens.awaitChange(activity)?.tag)
        // Waits until sign-up has left a session in the StateProvider before any screen is opened.
        Screens.idleUntil(activity) { GlobalContext.get().get<StateProvider>().get() != null }
        openEach(activity)
    }

    /** Opens each screen id of ScreenNavigator2 (and its two dialog ids) over the top screen, then goes back to it. */
    private fun openEach(activity: LauncherActivity) {
        // The tag every back press must return to, unless a check names another one.
        val from = Screens.current(activity)?.tag
        // The !! fails the test at once if no navigator has been published yet.
        val navigator = GlobalContext.get().get<ObservableState>().value!!
        val failed = mutableListOf<String>()
        // runCatching keeps one failing id from stopping the loop: every id is tried, and each
        // failure is recorded with its cause chain joined by " <- ", each cause cut to 300
        // characters.
        fun check(id: String, open: () -> Unit, back: String? = from, shown: () -> Boolean) = runCatching {
            open()
            Screens.idleUntil(activity, shown)
            assertTrue("$id is not shown", shown())
            // Back goes through the activity's dispatcher, the same path as a real back press.
            activity.onBackPressedDispatcher.onBackPressed()
            // The next screen change must land on the expected tag.
            assertEquals(back, Screens.awaitChange(activity)?.tag)
        }.onFailure { failed += "$id: ${generateSequence(it) { e -> e.cause }.joinToString(" <- ") { e -> e.toString().take(300) }}" }
        // The two dialog ids are checked by fragment class, because they are opened with
        // showDialogById rather than as tagged screens.
        for ((id, screen) in listOf(11 to ListeningStopFragment::class, 12 to ListeningStopWhyFragment::class)) {
            check("dialog $id", { navigator.showDialogById(id, ScreenArguments()) }) { screen.isInstance(Screens.current(activity)) }
        }
        // Each screen id must come up with a tag equal to its id.
        for (id in listOf(4, 9, 10, 11, 64, 47, 81, 38, 67, 39, 73, 74, 75, 76, 56, 82)) {
            // the finished task takes the place of the task screen
            val open = { if (id == 11) navigator.openScreen(10, Screens.argumentsFor(10, activity)); navigator.openScreen(id, Screens.argumentsFor(id, activity)) }
            // leaving the first session's last screen goes home
            check("screen $id", open, if (id == 82) "4" else from) { Screens.current(activity)?.tag == id.toString() }
        }
        // the chat and the launcher's restart are activities of their own
        for ((id, started) in listOf(6 to ChatActivity::class, 24 to LauncherActivity::class)) {
            // Only the started intent is checked: for these ids no screen replaces the top one, so
            // back is not pressed.
            navigator.openScreen(id, ScreenArguments())
            // nextStartedActivity takes the oldest queued start, which must belong to the expected
            // activity class.
            if (shadowOf(activity).nextStartedActivity?.component?.className != started.java.name) failed += "screen $id: no ${started.simpleName}"
        }
        // Comparing with an empty list prints every collected failure in one message.
        assertEquals(emptyList<String>(), failed)
    }
}
