/*
 * Builds a recording navigator as a java.lang.reflect.Proxy and puts it in the app's
 * NavigatorHolder. It then shows ErrorFragment with a NO_INTERNET error type and presses back
 * through the activity's dispatcher, expecting exactly one navigateUp call.
 */
package org.nordatra.support.errorsscreen.presentation.fragment

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.support.errorsscreen.presentation.fragment.compose.model.ErrorType
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NavigatorHolder
import unnamed.ScreenNavigator3

@RunWith(RobolectricTestRunner::class)
class ErrorFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun backOnTheErrorScreenLeavesItThroughTheNavigator() {
        val calls = mutableListOf<String>()
        // Every call on the proxy appends its method name; it returns false for primitive boolean
        // methods and null for all others.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenNavigator3::class.java)) { _, method, _ ->
            calls += method.name
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as ScreenNavigator3
        // The navigator is set before the fragment is added.
        GlobalContext.get().get<NavigatorHolder>().setValue(navigator)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ErrorFragment().apply { arguments = bundleOf("error_type" to ErrorType.NO_INTERNET) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        activity.onBackPressedDispatcher.onBackPressed()

        // Comparing the whole list also proves that no other navigator method was called.
        assertEquals(listOf("navigateUp"), calls)
    }
}
