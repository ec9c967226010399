/*
 * Runs LauncherViewModel with fakes built as dynamic proxies: a navigator that records opened
 * screen ids, a repository whose user flow emits null, and an interactor that records the names of
 * the methods called on it. Start and then SplashCompleted are sent, with the main looper idled
 * after each, and the test checks the screens opened and the one sign-up call.
 */
package unnamed

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class LauncherViewModelTest {

    @After
    fun tearDown() = stopKoin()

    /**
     * Each proxy method returns whatever answer gives; a null for a primitive return type would
     * throw, so answers must cover such methods.
     */
    private inline fun <reified T> fake(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args -> answer(m.name, args) } as T

    @Test
    fun withoutUserTheSplashLeadsToTheHelloScreenAndSignsUp() {
        val opened = mutableListOf<Int>()
        val holder = ObservableState().apply {
            setValue(fake<ScreenNavigator3> { name, args -> if (name == "openScreen") opened += args!![0] as Int; null })
        }
        val noUser = fake<AuthenticationRepository> { name, _ -> if (name == "userFlow") flowOf(null) else null }
        val prefs = PreferencesStore(ApplicationProvider.getApplicationContext<android.content.Context>().getSharedPreferences("launcher", 0))
        val calls = mutableListOf<String>()
        // substringBefore('-') strips the suffix Kotlin adds to the JVM names of methods that take
        // or return inline classes, so register is recorded by its plain name.
        val signUp = fake<AuthenticationInteractor> { name, _ -> calls += name.substringBefore('-'); null }
        val viewModel = LauncherViewModel(holder, noUser, signUp, prefs, fake { _, _ -> null })

        viewModel.actionHandler()(LauncherAction.Start(Intent(), true))
        ShadowLooper.idleMainLooper()
        viewModel.actionHandler()(LauncherAction.SplashCompleted(android.view.View(ApplicationProvider.getApplicationContext())))
        ShadowLooper.idleMainLooper()

        // Screen 73 is opened first, then 74.
        assertEquals(listOf(73, 74), opened)
        assertEquals(listOf("register"), calls)
    }
}
