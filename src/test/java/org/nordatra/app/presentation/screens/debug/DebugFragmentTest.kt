/*
 * Checks that DebugFragment's button asks the navigator held in Koin to remove screen 67. A
 * java.lang.reflect.Proxy stands in the holder as the navigator and records each call as its
 * method name followed by the argument list, for example "removeScreen[67]". The navigator is set
 * before the fragment is added, so the fragment finds it when the button is tapped.
 */
package org.nordatra.app.presentation.screens.debug

import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.NavigatorHolder
import unnamed.ScreenNavigator3

@RunWith(RobolectricTestRunner::class)
class DebugFragmentTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun theStopCommandGoesToTheNavigatorForScreen67() {
        val calls = mutableListOf<String>()
        // The handler returns null for every call, which works for methods that return Unit or an
        // object. A method with a primitive return type would throw when called.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenNavigator3::class.java)) { _, method, args ->
            calls += method.name + args.orEmpty().toList()
            null
        } as ScreenNavigator3
        GlobalContext.get().get<NavigatorHolder>().setValue(navigator)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DebugFragment()).commitNow()

        activity.findViewById<android.view.View>(org.nordatra.app.R.id.button)!!.performClick()

        assertEquals(listOf("removeScreen[67]"), calls)
    }
}
