/*
 * Walks a new child through the first session under Robolectric in a bare FragmentActivity, with
 * screens opened by id through a proxy ScreenNavigator3. setUp binds Koin overrides: anti-removal
 * is always off, the AuthenticationInteractor accepts only setSetting, and the family starter
 * completes at once after marking a parent as added on ParentRepositoryImpl. It also pre-grants
 * location and notifications. The proxy records every opened id and turns the known ones into
 * fragments. The test drives the policy, age and wizard screens, then asserts the order of the
 * distinct ids opened.
 */
package org.nordatra.firstsession.child.presentation

import android.Manifest
import android.app.Application
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.nordatra.app.R
import org.nordatra.childpermissions.presentation.root.ChildPermissionsRootFragment
import org.nordatra.firstsession.child.presentation.age.ChildAgeFragment
import org.nordatra.firstsession.child.presentation.done.DoneFragment
import org.nordatra.firstsession.child.presentation.policy.ChildPolicyFragment
import org.nordatra.uikit.child.components.ChildRoundedInputView
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AntiRemovalFeatureProvider
import unnamed.AuthenticationInteractor
import unnamed.ChildFamilyStarter
import unnamed.ParentRepositoryImpl
import unnamed.ObservableState
import unnamed.PermissionArguments
import unnamed.PermissionsParams
import unnamed.ScreenNavigator3
import unnamed.UserSession
import java.lang.reflect.Proxy

/**
 * A new child's first session from the policy to home, with the screens opened by id as the
 * navigator opens them; the family set-up (another area) and the permission stages are passed
 * as a child would pass them.
 */
@RunWith(RobolectricTestRunner::class)
class FirstSessionRouteTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Holds every id passed to pushScreen or openScreen, including repeats and ids that have no
     * fragment.
     */
    private val opened = mutableListOf<Int>()
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        loadKoinModules(module {
            single<AntiRemovalFeatureProvider> { AntiRemovalFeatureProvider { false } }
            single<AuthenticationInteractor> { SettingsOnly }
            // the family set-up ends at once with a parent linked, as its own flow would end
            single<ChildFamilyStarter> {
                val parents = get<ParentRepositoryImpl>()
                object : ChildFamilyStarter {
                    // The parent is marked as added inside the Completable, so the session sees a
                    // linked parent when the family step completes.
                    override fun start(): Completable = Completable.fromAction { parents.markParentAdded() }
                }
            }
        })
        // the location sources and permissions are granted already (their stages come back until they are)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.POST_NOTIFICATIONS,
        )
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenNavigator3::class.java)) { _, method, args ->
            if (method.name == "pushScreen" || method.name == "openScreen") {
                // The first argument is the screen id and the second is its arguments, which are
                // passed to screen for the wizard.
                val id = args[0] as Int
                opened += id
                // Ids that have no fragment are recorded but change nothing on screen.
                screen(id, args[1])?.let {
                    // commit, unlike commitNow, runs when the main looper is idled, which is why
                    // each step in the test calls idle.
                    activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, it).commit()
                }
            }
            // A Boolean result must be false, because a proxy cannot return null for a primitive
            // return type.
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as ScreenNavigator3
        GlobalContext.get().get<ObservableState>().setValue(navigator)
    }

    private fun screen(id: Int, arguments: Any?): Fragment? = when (id) {
        75 -> ChildPolicyFragment()
        76 -> ChildAgeFragment()
        // The wizard's arguments must be PermissionArguments, and only isFullScreen is taken from
        // them.
        81 -> ChildPermissionsRootFragment.newInstance((arguments as PermissionArguments).isFullScreen, PermissionsParams(null, null, null))
        82 -> DoneFragment.newInstance()
        else -> null
    }

    @After
    fun tearDown() = stopKoin()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun aNewChildGoesFromThePolicyThroughAgeAndWizardToHome() {
        // The published navigator is the proxy, so this call is recorded as the first id.
        GlobalContext.get().get<ObservableState>().value!!.openScreen(75, unnamed.ScreenArguments())
        idle()
        activity.requireViewById<CheckBox>(R.id.consentCheckbox).isChecked = true
        activity.requireViewById<View>(R.id.acceptButton).performClick()
        idle()
        // The age is typed into the input's edit text, and the btnGo click below submits it.
        activity.requireViewById<ChildRoundedInputView>(R.id.ageLayout).editText.setText("10")
        idle()
        activity.requireViewById<View>(R.id.btnGo).performClick()
        idle()
        // the wizard: each stage asked for and declined, until the flow moves on
        repeat(30) {
            activity.findViewById<View>(R.id.actionButton)?.let { button ->
                button.performClick()
                idle()
                shadowOf(activity).lastRequestedPermission?.let {
                    // Every entry is -1, which is PackageManager.PERMISSION_DENIED, so every
                    // permission asked for is declined.
                    activity.onRequestPermissionsResult(it.requestCode, it.requestedPermissions, IntArray(it.requestedPermissions.size) { -1 })
                }
                // Answers every settings activity started for a result with RESULT_CANCELED; the
                // sequence ends at the first null.
                generateSequence { shadowOf(activity).nextStartedActivityForResult }.forEach {
                    shadowOf(activity).receiveResult(it.intent, android.app.Activity.RESULT_CANCELED, null)
                }
                idle()
            }
        }
        activity.requireViewById<View>(R.id.doneButton).performClick()
        idle()
        // distinct keeps the order of first appearance, so stages that the wizard reopens count
        // only once.
        assertEquals(listOf(75, 76, 81, 82, 4), opened.distinct())
    }

    /**
     * Every method except setSetting throws if called, so the test fails if the route reaches any
     * of them; setSetting always succeeds.
     */
    private object SettingsOnly : AuthenticationInteractor {
        /**
         * An empty flow emits nothing, so no authentication signal ever reaches the app.
         */
        override val signals: Flow<Unit> = emptyFlow()
        override suspend fun register(): Result<UserSession> = error("not used")
        override suspend fun saveCredential(key: String, value: String) = error("not used")
        override suspend fun updateToken(token: String): Result<UserSession> = error("not used")
        override suspend fun reloadUser(token: String): Result<UserSession> = error("not used")
        override suspend fun setStandardSettingsPack() = error("not used")
        override suspend fun getAuthorizedUser(reason: String): Result<UserSession> = error("not used")
        override suspend fun setSetting(key: String, value: String): Result<Unit> = Result.success(Unit)
    }
}
