package org.nordatra.firstsession.child.presentation

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.core.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.nordatra.app.R
import org.nordatra.firstsession.child.presentation.age.ChildAgeFragment
import org.nordatra.firstsession.child.presentation.done.DoneFragment
import org.nordatra.firstsession.child.presentation.policy.ChildPolicyFragment
import org.nordatra.uikit.child.components.ChildRoundedInputView
import org.nordatra.uikit.child.components.blur.ImageViewWithBluredUnderneath
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.lifecycle.SavedStateHandle
import java.time.LocalDate
import unnamed.AgeEvent
import unnamed.AgeViewState
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import unnamed.AppConfig
import unnamed.AuthenticationInteractor
import unnamed.WelcomeAction
import unnamed.WelcomeEvent
import unnamed.WelcomeStateManager
import unnamed.WelcomeViewModel
import unnamed.ChildAgeViewModel
import unnamed.ChildDateOfBirthChecker
import unnamed.ChildFamilyInteractor
import unnamed.ChildFamilyStarter
import unnamed.ConsentStore
import unnamed.ExperimentProvider
import unnamed.ObservableState
import unnamed.ScreenNavigator3
import unnamed.UserSession
import java.lang.reflect.Proxy

/** The first-session screens in a plain host activity, on the app's own Koin. */
@RunWith(RobolectricTestRunner::class)
class FirstSessionScreensTest {

    private val pushed = mutableListOf<Int>()
    private val settings = mutableMapOf<String, String>()
    private var familyFlowStarts = 0
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        // sign-in's settings and the family flow, recorded
        loadKoinModules(module {
            single<AuthenticationInteractor> { RecordingAuth(settings) }
            single<ChildFamilyStarter> {
                object : ChildFamilyStarter {
                    override fun start(): Completable = Completable.never().also { familyFlowStarts++ }
                }
            }
        })
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenNavigator3::class.java)) { _, method, args ->
            if (method.name == "pushScreen" || method.name == "openScreen") pushed += args[0] as Int
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as ScreenNavigator3
        koin.get<ObservableState>().setValue(navigator)
    }

    @After
    fun tearDown() = stopKoin()

    private fun open(fragment: Fragment): View {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    @Test
    fun acceptingThePolicyStoresItAndMovesOnToTheAge() {
        val view = open(ChildPolicyFragment())
        val accept = view.requireViewById<View>(R.id.acceptButton)
        assertFalse(accept.isEnabled)
        view.requireViewById<CheckBox>(R.id.consentCheckbox).isChecked = true
        assertTrue(accept.isEnabled)
        accept.performClick()
        assertTrue(koin.get<ConsentStore>().isLinked)
        assertEquals(listOf(76), pushed)
    }

    @Test
    fun theBlurOverThePolicyDrawsBeforeItHasAnImageOrASize() {
        val view = open(ChildPolicyFragment())
        val topImage = view.requireViewById<View>(R.id.topImage)
        val host = topImage.parent as ViewGroup
        val noImage = ImageViewWithBluredUnderneath(view.context, null)
        host.addView(noImage, 200, 200)
        val gone = ImageViewWithBluredUnderneath(view.context, null).apply {
            setImageBitmap(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
            visibility = View.GONE
        }
        host.addView(gone)
        shadowOf(Looper.getMainLooper()).idle()
        noImage.setUnderneathView(topImage)
        assertFalse(topImage.viewTreeObserver.dispatchOnPreDraw())
        gone.setUnderneathView(topImage)
        assertFalse(topImage.viewTreeObserver.dispatchOnPreDraw())
    }

    @Test
    fun anAgeIsSavedAndTheFlowGoesOnToTheFamily() {
        koin.get<ConsentStore>().savePolicyAccepted()
        val view = open(ChildAgeFragment())
        val next = view.requireViewById<View>(R.id.btnGo)
        assertFalse(next.isEnabled)
        view.requireViewById<ChildRoundedInputView>(R.id.ageLayout).editText.setText("9")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(next.isEnabled)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val family = koin.get<ChildFamilyInteractor>()
        assertEquals(9, family.getAge())
        assertTrue(family.hasActiveFamily)
        assertEquals(1, familyFlowStarts)
    }

    @Test
    fun doneMarksTheSetupFinishedAndLeadsHome() {
        val flags = koin.get<ConsentStore>()
        flags.markFlagRequestFlow()
        val view = open(DoneFragment.newInstance())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1", settings["child_is_finished_pingo_setup"])
        view.requireViewById<View>(R.id.doneButton).performClick()
        assertEquals(4, pushed.first())
        assertFalse(flags.hasSeenFirstSessionFlag)
    }

    @Test
    fun theBirthDateIsCheckedBeforeItCanBeSubmitted() {
        val newDates = object : ExperimentProvider {
            override fun getGroup(experimentId: String, additionalParams: Map<String, Any>) = "new"
        }
        val vm = ChildAgeViewModel(
            koin.get(), koin.get(), SavedStateHandle(), ChildDateOfBirthChecker(newDates),
            koin.get(), koin.get(), koin.get(),
        )
        val inputs = vm.viewState.value.dateOfBirthInputs
        fun type(day: String, month: String, year: String) {
            inputs.forEachIndexed { index, input ->
                val text = when (input) {
                    is AgeViewState.DateOfBirthInput.Day -> day
                    is AgeViewState.DateOfBirthInput.Month -> month
                    is AgeViewState.DateOfBirthInput.Year -> year
                }
                vm.obtainEvent(AgeEvent.InputChanged(index, text))
            }
        }
        // nothing typed, an impossible date, a date not yet past, a year before 1900: refused
        assertFalse(vm.viewState.value.isButtonEnabled)
        type("31", "02", "2015")
        assertFalse(vm.viewState.value.isButtonEnabled)
        assertEquals("This date is not possible", vm.viewState.value.error)
        type("01", "01", "${LocalDate.now().year + 1}")
        assertFalse(vm.viewState.value.isButtonEnabled)
        type("01", "01", "1899")
        assertFalse(vm.viewState.value.isButtonEnabled)
        // a real birth date is taken, and the age saved is in whole years
        val birthday = LocalDate.now().minusYears(8).plusDays(1)
        type("%02d".format(birthday.dayOfMonth), "%02d".format(birthday.monthValue), "${birthday.year}")
        assertTrue(vm.viewState.value.isButtonEnabled)
        assertEquals(null, vm.viewState.value.error)
        vm.onContinue()
        assertEquals(7, koin.get<ChildFamilyInteractor>().getAge())
    }

    @Test
    fun welcomeProceedsOnceTheConsentIsTickedAndOpensThePolicyLink() = runBlocking {
        val vm = WelcomeViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), SavedStateHandle())
        assertFalse(vm.viewState.value.isButtonEnabled)
        vm.obtainEvent(WelcomeEvent.CheckChanged(true))
        assertTrue(vm.viewState.value.isButtonEnabled)
        vm.obtainEvent(WelcomeEvent.PrimaryStoreClick)
        shadowOf(Looper.getMainLooper()).idle()
        val link = (vm.actions.first() as WelcomeAction.OpenPrimaryStore).link
        assertEquals(koin.get<AppConfig>().privacyPolicyUrl() + "?samsung_store=false", link)
        vm.obtainEvent(WelcomeEvent.StartClick)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(WelcomeAction.Proceed, vm.actions.first())
        assertTrue(koin.get<WelcomeStateManager>().isStarted)
    }

    private class RecordingAuth(private val settings: MutableMap<String, String>) : AuthenticationInteractor {
        override val signals: Flow<Unit> = emptyFlow()
        override suspend fun register(): Result<UserSession> = error("not used")
        override suspend fun saveCredential(key: String, value: String) = error("not used")
        override suspend fun updateToken(token: String): Result<UserSession> = error("not used")
        override suspend fun reloadUser(token: String): Result<UserSession> = error("not used")
        override suspend fun setStandardSettingsPack() = error("not used")
        override suspend fun getAuthorizedUser(reason: String): Result<UserSession> = error("not used")
        override suspend fun setSetting(key: String, value: String): Result<Unit> {
            settings[key] = value
            return Result.success(Unit)
        }
    }
}
