/*
 * Runs the app end to end under Robolectric and records each screen it reaches. start() starts the
 * local backend, has the App created, and can register a user and seed one task. It then opens
 * LauncherActivity and hands each screen on top to Screens.write, which saves a PNG of the window
 * and a text dump of its visible views. The companion helpers keep driving the main looper with
 * short real-time sleeps until a new fragment is on top. TaskJobsTest reuses them, so they must
 * keep working for other hosts of the launcher's containers. Calls must go in order: backend, App,
 * optional sign-in, launcher, then shots and the optional screen jump.
 */
package org.nordatra.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.core.Single
import java.io.File
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.TaskState
import localbackend.Tasks
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AuthenticationInteractor
import unnamed.HomeArguments
import unnamed.ObservableState
import unnamed.PermissionArguments
import unnamed.PositiveChildArguments
import unnamed.ScreenArguments
import unnamed.StarBlock
import unnamed.StateProvider
import unnamed.TaskAndGoalsArgs
import unnamed.TaskArguments
import unnamed.TaskGoalsArguments
import unnamed.TaskRepository
import unnamed.ViewIds

/**
 * The start command (README "Start"): the local stand-in server, the Application, then the launcher
 * as a user opens it; each screen it shows is written to target/screens/ (PNG and view tree).
 * `-Dstart.user=signed-in` registers a user with the stand-in first (else a new install starts);
 * `-Dstart.screen=<id>` then opens that screen id through the launcher's navigator.
 * Not a test of its own (the name keeps it out of the test run); `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /**
     * The try/finally shuts the backend down and stops Koin even when a step throws, so a later
     * Robolectric run in the same JVM can start Koin again.
     */
    @Test
    fun start() {
        val backend = LocalBackend().start()
        try {
            // Called only for its side effect: Robolectric creates the App here, before the Koin
            // lookups and the launcher below; the returned context is not used.
            ApplicationProvider.getApplicationContext<App>()
            // Only the exact value "signed-in" registers a user; any other value, or none, leaves
            // a fresh install.
            if (System.getProperty("start.user") == "signed-in") {
                // a task, as the parent's app would set one
                Tasks.state.add(TaskState.Task(1, "Make the bed", 5))
                // register is a suspend call, so runBlocking waits for it, and getOrThrow ends the
                // run on a failed registration instead of going on signed out.
                runBlocking { GlobalContext.get().get<AuthenticationInteractor>().register().getOrThrow() }
            }
            // setup() drives the activity through create, start, post-create, resume and visible,
            // so the window has a laid-out decor view for the first shot.
            val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
            // The folder is wiped and recreated on every run, so files from an earlier run never
            // mix with this run's numbering.
            val shots = Screens(File("target/screens").apply { deleteRecursively(); mkdirs() })
            // The first shot is whatever is on top straight after setup, or "none" when no
            // container holds a fragment yet.
            shots.write(activity)
            // the path a user sees: the splash for a second, then onboarding or home
            shots.write(activity, Screens.awaitChange(activity))
            // A value that is not an integer throws NumberFormatException here; with no property
            // set, the block is skipped.
            System.getProperty("start.screen")?.toInt()?.let { id ->
                GlobalContext.get().get<ObservableState>().value!!.openScreen(id, Screens.argumentsFor(id, activity))
                // The from screen is read after openScreen returns but before the looper runs
                // again, so the wait ends once the newly opened fragment has replaced it.
                shots.write(activity, Screens.awaitChange(activity, Screens.current(activity)))
            }
            println("screens written to ${shots.dir.absolutePath}")
        } finally {
            backend.shutdown()
            stopKoin()
        }
    }
}

/** Writes what a host shows: the top screen (or dialog) as a PNG of the window and a dump of its views. */
class Screens(val dir: File) {
    /**
     * Incremented before each write, so files sort in the order shown: 01, 02, and so on.
     */
    private var count = 0

    /**
     * Example name: the third write, with a fragment tagged "4" of class ChildHomeFragment, gives
     * "03-4-ChildHomeFragment". With no fragment, it gives "03-none-" plus the activity's class
     * name.
     */
    fun write(activity: Activity, screen: Fragment? = current(activity)) {
        val name = "%02d-%s-%s".format(++count, screen?.tag ?: "none", screen?.javaClass?.simpleName ?: activity.javaClass.simpleName)
        val root = activity.window.decorView
        // createBitmap rejects a zero width or height, so a window that is not laid out yet still
        // gets a 1x1 image instead of an exception.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(buildString { dump(root, 0) })
    }

    /**
     * Writes one line per visible view and indents two spaces per level, for example "  TextView
     * #title [0,48 360x40] "Hi"". An INVISIBLE or GONE view is skipped together with its whole
     * subtree.
     */
    private fun StringBuilder.dump(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        append("  ".repeat(depth)).append(view.javaClass.simpleName)
        // Ids created at runtime have no resource entry, and getResourceEntryName throws for them;
        // the raw number is written instead.
        if (view.id != View.NO_ID) append(" #").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        append(" [${view.left},${view.top} ${view.width}x${view.height}]")
        // Buttons and EditTexts are TextViews too, so their text shows; empty text is left out.
        if (view is TextView && view.text.isNotEmpty()) append(" \"").append(view.text).append('"')
        append('\n')
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }

    /**
     * Static helpers, so callers outside StartApp can drive any launcher host without a Screens
     * instance.
     */
    companion object {
        /** What the screen id's callers hand over; task screens get the signed-in user's first task. */
        fun argumentsFor(id: Int, activity: Activity): ScreenArguments {
            // The task is fetched lazily, so only ids 10, 11, 64 and 47 query the repository.
            // first() throws NoSuchElementException when the user has no tasks, for example when
            // no user was registered.
            val task by lazy {
                Screens.await(activity, GlobalContext.get().get<TaskRepository>()
                    .getFilteredTasks(TaskAndGoalsArgs().filters, GlobalContext.get().get<StateProvider>().get()?.id))
                    .tasks.first()
            }
            // Example: id 47 builds a StarBlock from the first task's reward, title and
            // description. An id not listed gets a bare ScreenArguments.
            return when (id) {
                4 -> HomeArguments()
                9 -> TaskGoalsArguments()
                10, 11, 64 -> TaskArguments(task)
                47 -> PositiveChildArguments(StarBlock(task.reward, task.title, task.description))
                81 -> PermissionArguments(true, null, null, null)
                else -> ScreenArguments()
            }
        }

        /** The top dialog, else the top screen, of a host with the launcher's containers. */
        fun current(activity: Activity): Fragment? {
            // A host that is not a FragmentActivity throws ClassCastException here.
            val fragments = (activity as FragmentActivity).supportFragmentManager
            // Returns the last child added to the fragment in that container, or null when the
            // container fragment is absent or has no children.
            fun top(id: Int) = fragments.findFragmentById(id)?.childFragmentManager?.fragments?.lastOrNull()
            // The dialog container is checked first, so an open dialog counts as the top screen
            // over the one beneath it.
            return top(ViewIds.dialogContainer) ?: top(ViewIds.screenContainer)
        }

        /** Runs the main looper (and the app's timers, in real time) until another screen is on top. */
        fun awaitChange(activity: Activity, from: Fragment? = current(activity)): Fragment? {
            // The comparison is by identity, so a new instance of the same class counts as a
            // change, and null never does. After 10 s without a change, the caller gets the
            // unchanged screen.
            idleUntil(activity) { current(activity).let { it != null && it !== from } }
            return current(activity)
        }

        /** The value of an Rx answer that is handed to the main thread (run with the looper). */
        fun <T : Any> await(activity: Activity, answer: Single<T>): T {
            var value: T? = null
            var error: Throwable? = null
            // Both callbacks only store their result; the polling below picks up whichever
            // arrives.
            answer.subscribe({ value = it }, { error = it })
            idleUntil(activity) { value != null || error != null }
            // An error from the Single is rethrown as it is, not wrapped.
            error?.let { throw it }
            // If neither callback ran within the 10 s, value is still null and !! throws.
            return value!!
        }

        /** Runs the main looper, with the app's background work in real time, until [done] (10 s at most). */
        fun idleUntil(activity: Activity, done: () -> Boolean) {
            // The deadline uses wall-clock time, not Robolectric's clock, because background
            // threads run in real time.
            val end = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < end) {
                // idle() runs everything queued on the paused main looper. The 50 ms sleep then
                // gives worker threads time to post their next results.
                shadowOf(activity.mainLooper).idle()
                if (done()) return
                Thread.sleep(50)
            }
        }
    }
}
