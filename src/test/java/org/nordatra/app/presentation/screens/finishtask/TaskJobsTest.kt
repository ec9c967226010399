/*
 * Tests the child's task flows against the local backend with the app's own Koin. The flows are
 * finishing a task with a gallery photo, a web task reporting success, claiming rewards with and
 * without parent approval, and moving from home to the task, goal and task-list screens. seed puts
 * a task on the backend and returns a matching app Task. open hosts a single fragment, and claim
 * drives FinishTaskPresenter with a stub view. The launcher cases reuse Screens.awaitChange and
 * Screens.idleUntil to follow the screens on top. Each case gets a fresh backend, Koin and session
 * for child-1.
 */
package org.nordatra.app.presentation.screens.finishtask

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.util.Date
import localbackend.LocalBackend
import localbackend.TaskState
import localbackend.Tasks
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.nordatra.app.R
import org.nordatra.app.Screens
import org.nordatra.app.data.model.Task
import org.nordatra.app.data.model.TaskDuration
import org.nordatra.app.data.model.TaskRepeat
import org.nordatra.app.presentation.screens.finishtask.main.FinishTaskPresenter
import org.nordatra.app.presentation.screens.finishtask.main.FinishTaskView
import org.nordatra.app.presentation.screens.finishtask.second.FinishTaskSecondFragment
import org.nordatra.app.presentation.screens.finishtask.web.WebTaskFragment
import org.nordatra.app.presentation.screens.home.ChildHomeFragment
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity
import org.nordatra.app.presentation.screens.taskandgoals.TaskAndGoalsFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ApproveTaskPresenter
import unnamed.ApproveTaskView
import unnamed.RewardInfo
import unnamed.UserSession
import unnamed.UserStorage

/** The task jobs of home against the stand-in server, through the screens and presenters as Koin builds them. */
@RunWith(RobolectricTestRunner::class)
class TaskJobsTest {

    private lateinit var backend: LocalBackend
    private val koin get() = GlobalContext.get()
    private val context get() = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        backend = LocalBackend().start()
        // Saved before any screen opens, so requests are made as child-1 with token "tok".
        koin.get<UserStorage>().saveUser(UserSession(id = "child-1", token = "tok"))
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun taskFinishedWithAPhotoFromTheGallery() {
        val task = seed(7, reward = 5)
        val activity = open(FinishTaskSecondFragment.newInstance(task))
        // The reward button opens a picker dialog, and the gallery option in it starts a
        // GET_CONTENT request for a result.
        activity.findViewById<View>(R.id.rewardButton)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_gallery)!!.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)

        val photo = File(context.cacheDir, "photo.jpg")
        // A real 8x8 JPEG, so decoding and upload see valid image data.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Delivering RESULT_OK with the file URI answers the request captured above, as the
        // gallery would.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))

        // The wait ends once the backend has recorded a result image for task 7.
        awaitUntil { Tasks.state.tasks[7L]!!.resultImage != null }
        // the uploaded file is the task's result, and the task is done, waiting for the parent
        assertEquals(1, Tasks.state.files.size)
        assertEquals("jpg", Tasks.state.tasks[7L]!!.resultFormat)
        assertNotNull(Tasks.state.tasks[7L]!!.completed)
        assertFalse(Tasks.state.tasks[7L]!!.accepted)
        // The loading view must be hidden again once the upload is done.
        awaitUntil { activity.findViewById<View>(R.id.loading)!!.visibility == View.GONE }
    }

    @Test
    fun webTaskSuccessCompletesTheTask() {
        // The ext JSON marks the task as a web task and gives the page URL.
        val task = seed(8, reward = 3, ext = """{"type":"webView","url":"http://127.0.0.1/game?level=1"}""")
        val activity = open(WebTaskFragment.newInstance(task))
        val webView = shadowOf(activity.findViewById<WebView>(R.id.webView))
        // the page gets the user's token and the install id
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith("http://127.0.0.1/game?level=1&token=tok&uid="))

        // The bridge registered as "Android" is called by reflection, the way the page's
        // JavaScript would call it. isAccessible lets this work even if the bridge's class is not
        // public.
        val bridge = webView.getJavascriptInterface("Android")
        bridge.javaClass.getMethod("taskSuccess").apply { isAccessible = true }.invoke(bridge)

        awaitUntil { Tasks.state.tasks[8L]!!.accepted }
        assertEquals(3, Tasks.state.points)
    }

    @Test
    fun rewardClaimedOnATaskApprovesItsPoints() {
        // Task 1 is never claimed, so its 2 points must not count toward the goal or the total.
        seed(1, reward = 2)
        Tasks.state.goals += TaskState.Goal(1, "Bike", requiredPoints = 5)
        // Claiming the 5-point task brings the total to 5, which meets the goal's requiredPoints
        // of 5, so the goal gets a completeDate.
        claim(seed(9, reward = 5))
        awaitUntil { Tasks.state.tasks[9L]!!.accepted }
        assertEquals(5, Tasks.state.points)
        assertNotNull(Tasks.state.goals.single().completeDate)

        // a user whose tasks the parent approves: the task is done, its points wait for the parent
        koin.get<android.content.SharedPreferences>().edit().putStringSet("approve_task_user_ids", setOf("child-1")).commit()
        claim(seed(10, reward = 4))
        awaitUntil { Tasks.state.tasks[10L]!!.completed != null }
        assertFalse(Tasks.state.tasks[10L]!!.accepted)
        // The total stays at 5 because the 4 points of task 10 wait for the parent.
        assertEquals(5, Tasks.state.points)

        // the approval popup lists what waits
        var waiting: List<RewardInfo> = emptyList()
        // showError fails the case, so any error while loading the waiting rewards surfaces here.
        koin.get<ApproveTaskPresenter>().attach(object : ApproveTaskView {
            override fun showTasksCount(taskSize: Int) = Unit
            override fun showError(error: String) = fail(error)
            override fun showItems(items: List<RewardInfo>) { waiting = items }
            override fun setLoading(isShow: Boolean) = Unit
        })
        awaitUntil { waiting.isNotEmpty() }
        assertEquals(listOf("Task 10"), waiting.map { it.title })
    }

    /** A task opened from home (screen 10): its reward claimed, the closed sheet approves it and the finished task (11) follows. */
    @Test
    fun aTaskClaimedFromHomeLeadsToTheFinishedTask() {
        Tasks.state.add(TaskState.Task(4, "Make the bed", 5))
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The first change is from the splash to home.
        val home = Screens.awaitChange(activity) as ChildHomeFragment
        val list = home.requireView().findViewById<LinearLayout>(R.id.tasksList)!!
        // Task rows are added after the data arrives, so the click waits for the first row.
        Screens.idleUntil(activity) { list.childCount > 0 }
        list.getChildAt(0).performClick()
        val task = Screens.awaitChange(activity, home)!!
        // Fragment tags are the screen ids, so "10" is the task screen.
        assertEquals("10", task.tag)
        task.requireView().findViewById<View>(R.id.starsView)!!.performClick()
        assertEquals("11", Screens.awaitChange(activity, task)?.tag)
        assertTrue(Tasks.state.tasks[4L]!!.accepted)
    }

    /** The goal's sheet on home leads to the tasks and goals (screen 9), whose first task row is on screen. */
    @Test
    fun theGoalOnHomeOpensItsSheetWhoseButtonLeadsToTheTasks() {
        Tasks.state.goals += TaskState.Goal(7, "Bike", 20)
        Tasks.state.add(TaskState.Task(3, "Make the bed", 5))
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val home = Screens.awaitChange(activity) as ChildHomeFragment
        val progress = home.requireView().findViewById<View>(R.id.goalProgressText)!!
        // The goal text becomes clickable only after the goal is loaded.
        Screens.idleUntil(activity) { progress.hasOnClickListeners() }
        progress.performClick()
        // The sheet is a child of home, not of the dialog container, so it is looked up by its tag
        // "base_goal".
        Screens.idleUntil(activity) { home.childFragmentManager.findFragmentByTag("base_goal")?.view != null }
        val sheet = home.childFragmentManager.findFragmentByTag("base_goal")!!.requireView()
        // The title must be the plural string for 20, the goal's required points.
        assertEquals(context.resources.getQuantityString(R.plurals.child_base_friends_goal_current, 20, 20),
            sheet.requireViewById<TextView>(R.id.title).text.toString())
        sheet.requireViewById<View>(R.id.button).performClick()
        // Home is still the current screen while its child sheet is open, so this waits for the
        // task list to replace home.
        val tasks = Screens.awaitChange(activity) as TaskAndGoalsFragment
        val rows = tasks.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        Screens.idleUntil(activity) { rows.findViewById<View>(R.id.rootCardView) != null }
        val row = rows.findViewById<View>(R.id.rootCardView)
        // The row's bottom must lie within the list's height, meaning it is on screen and not
        // below the visible area.
        assertTrue("no task row on screen", row != null && row.bottom <= rows.height)
    }

    /** A weekly task the parent set without an end date shows in the tasks and goals (screen 9) opened from home. */
    @Test
    fun aWeeklyTaskWithoutAnEndDateShowsInTheTasks() {
        // A weekly task with no end date set.
        Tasks.state.add(TaskState.Task(5, "Water the plants", 4, duration = "week"))
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val home = Screens.awaitChange(activity) as ChildHomeFragment
        home.requireView().findViewById<View>(R.id.allTasksButton)!!.performClick()
        val tasks = Screens.awaitChange(activity) as TaskAndGoalsFragment
        val rows = tasks.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        Screens.idleUntil(activity) { rows.findViewById<View>(R.id.rootCardView) != null }
        assertEquals("Water the plants", rows.findViewById<TextView>(R.id.taskOfChildTitle)?.text?.toString())
    }

    /**
     * Claims a task through the presenter without a screen. The stub view ignores display calls
     * and fails if the presenter tries to open a web task.
     */
    private fun claim(task: Task) {
        // The task is passed as a Koin parameter, so this presenter is bound to it.
        val presenter = koin.get<FinishTaskPresenter> { parametersOf(task) }
        presenter.attach(object : FinishTaskView {
            override fun showTask(task: Task) = Unit
            override fun closeWithAnimation(withBackgroundAlpha: Boolean) = true
            override fun showCompleted() = Unit
            override fun showLoading(show: Boolean) = Unit
            override fun openWebTask(url: String) = fail(url)
        })
        // The reward click claims the task, and the pull refresh that follows loads the result.
        presenter.onRewardClicked(View(context))
        presenter.onPullRefresh(View(context))
    }

    /**
     * Adds the task to the backend and builds an app-side Task with the same id, reward, title and
     * ext; the other constructor values are fixed.
     */
    private fun seed(id: Long, reward: Int, ext: String = ""): Task {
        Tasks.state.add(TaskState.Task(id, "Task $id", reward, ext = ext))
        return Task(id, 0, false, reward, "Task $id", "", "", "#FF2F6FED", "", "", "", Date(), null,
            TaskDuration.DAY, TaskRepeat.fromValue(null), emptyList(), ext, false)
    }

    /**
     * Hosts the fragment in a plain activity's content view, with commitNow so its views exist
     * when this returns.
     */
    private fun open(fragment: Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    /**
     * 400 polls of 25 ms each make roughly a 10 s limit, and the case fails when it runs out.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }
}
