/*
 * Runs the child permission wizard inside a bare FragmentActivity and drives it stage by stage
 * through Robolectric shadows that grant or deny permissions and settings. setUp binds an
 * anti-removal provider that always answers false and pre-grants location and notifications. It
 * also publishes a proxy ScreenNavigator3 whose pushScreen adds ChildPermissionsRootFragment to
 * the activity's content. Tests start the wizard through PermissionWizardStarter, then repeat tap,
 * answerDialog and returnFromSettings while reading each stage's title or step label and the
 * StageProgressStore. The helpers use up shadow queues, so after each tap the permission dialog is
 * answered before any pending settings activity is returned.
 */
package org.nordatra.childpermissions.presentation.root

import android.Manifest
import android.app.Activity
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.nordatra.app.R
import org.nordatra.app.Screens
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity
import org.nordatra.childpermissions.presentation.stages.standard.AndroidGT10PermissionsStage
import org.nordatra.childpermissions.presentation.stages.standard.ShowAboveStage
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AntiRemovalFeatureProvider
import unnamed.ObservableState
import unnamed.PermissionState
import unnamed.PermissionWizardStarter
import unnamed.ScreenNavigator3
import unnamed.SetUpStageRegistry
import unnamed.StageProgressStore
import java.lang.reflect.Proxy

/** The permission wizard (screen 81) in a plain host activity, on the app's own Koin; the shadows grant or deny. */
@RunWith(RobolectricTestRunner::class)
class ChildPermissionsWizardTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val koin get() = GlobalContext.get()
    private lateinit var activity: FragmentActivity
    /**
     * Remembers the last permission request already answered, because the shadow keeps returning
     * that request until a new one is made.
     */
    private var lastAsked: Any? = null

    @Before
    fun setUp() {
        // anti-removal off (the backend could turn it on)
        loadKoinModules(module {
            // The lambda ignores everything else and always answers false.
            single<AntiRemovalFeatureProvider> { AntiRemovalFeatureProvider { false } }
        })
        // the location and notification stages are granted already
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        // Setting the theme after setup affects only views inflated later, which is when the
        // wizard's fragments inflate.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        // Only pushScreen acts; every other call is ignored. Boolean methods get false because a
        // proxy that returns null for a primitive return type throws.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenNavigator3::class.java)) { _, method, args ->
            if (method.name == "pushScreen") {
                // Whatever arguments the wizard passes are ignored: the fragment is always full
                // screen, with empty params.
                val fragment = ChildPermissionsRootFragment.newInstance(true, unnamed.PermissionsParams(null, null, null))
                activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            }
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as ScreenNavigator3
        // The wizard finds its navigator through ObservableState, so the value must be set before
        // the wizard is started.
        koin.get<ObservableState>().setValue(navigator)
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun title() = activity.requireViewById<TextView>(R.id.vTextTitle).text.toString()

    private fun tap() {
        activity.requireViewById<View>(R.id.actionButton).performClick()
        idle()
    }

    /** Answers the permission dialog (if one is up), as the shadows now grant. */
    private fun answerDialog() {
        // The comparison is by identity. A request object that was already answered returns early,
        // so each dialog is answered at most once.
        val asked = shadowOf(activity).lastRequestedPermission?.takeIf { it !== lastAsked } ?: return
        lastAsked = asked
        // A new IntArray holds only zeros, which equals PackageManager.PERMISSION_GRANTED for
        // every permission requested.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        idle()
    }

    /** Comes back from the settings screen opened last; returns its action. */
    private fun returnFromSettings(): String? {
        // Skips the activity starts made by the permission contract, which answerDialog handles,
        // to reach the first settings screen.
        var started = shadowOf(activity).nextStartedActivityForResult
        while (started != null && started.intent.action == "androidx.activity.result.contract.action.REQUEST_PERMISSIONS") {
            started = shadowOf(activity).nextStartedActivityForResult
        }
        started ?: return null
        // The result is always RESULT_CANCELED, so the stage has to check the permission again
        // itself. That is why the shadow state is changed before returning.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        idle()
        return started.intent.action
    }

    @Test
    fun aStageGrantedAndOneDeclinedAreRecordedAndTheWizardRunsToItsEnd() {
        var ended = false
        // The Completable completes when the wizard ends, and the flag records that it did.
        koin.get<PermissionWizardStarter>().startChildPermissions(true, true, false, "first_session")
            .subscribe { ended = true }
        idle()
        val registry = SetUpStageRegistry()
        val progress = koin.get<StageProgressStore>()

        // granted: the dialog's permission, then the battery settings the stage names
        val first = registry.androidGT10PermissionsStage as AndroidGT10PermissionsStage
        assertEquals(first.title, title())
        tap()
        // The permission is granted before the dialog is answered, so the stage finds it granted
        // when the result comes back.
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        answerDialog()
        // Granting the battery exemption before returning from the settings lets the stage report
        // Granted.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, returnFromSettings())
        assertEquals(PermissionState.Granted, first.permissionState)
        assertTrue(progress.isStageCompleted(first))

        // declined: the overlay settings come back without the permission
        val showAbove = registry.showAboveStage as ShowAboveStage
        assertEquals(showAbove.title, title())
        tap()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, returnFromSettings())
        // A declined stage still counts as completed, so the wizard moves on and the title
        // changes.
        assertEquals(PermissionState.Forbidden, showAbove.permissionState)
        assertTrue(progress.isStageCompleted(showAbove))
        assertTrue(title() != showAbove.title)

        // every further stage declined: the wizard ends and the flow that opened it goes on
        repeat(20) {
            if (!ended) {
                tap()
                answerDialog()
                returnFromSettings()
            }
        }
        assertTrue(ended)
    }

    /** From the launcher: the notification stage declined comes back as its decline stages, which keep its step. */
    @Test
    fun aDeclinedStageShownAgainKeepsTheStepWithinTheTotal() {
        // The permission is denied before the launcher starts, so the notification stage keeps
        // coming back until it is granted.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screens.awaitChange(activity)
        var ended = false
        koin.get<PermissionWizardStarter>().startChildPermissions(true, true, false, "first_session").subscribe { ended = true }
        val steps = mutableListOf<String>()
        // The size limit stops the loop if the wizard never ends.
        while (!ended && steps.size < 20) {
            Screens.idleUntil(activity) { activity.findViewById<View>(R.id.steps) != null }
            steps += activity.requireViewById<TextView>(R.id.steps).text.toString()
            // the notifications are allowed once the stage has come back twice
            if (steps.size == 3) shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            tap()
            answerDialog()
            returnFromSettings()
        }
        // The total is the last word of the first label; for example, "Step 1 of 7" gives 7.
        val total = steps.first().substringAfterLast(' ')
        // The first three labels all show step 1: a stage that is shown again after a decline
        // keeps its number instead of adding to the total.
        assertEquals(List(3) { "Step 1 of $total" }, steps.take(3))
        assertEquals("Step $total of $total", steps.last())
    }
}
