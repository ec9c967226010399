/*
 * Tests the rating prompt and the rate sheet through the app's Koin, with an ExperimentProvider
 * that returns the mutable group and a proxy ScreenNavigator3 that logs each call by method name.
 * Calls to showBottomSheet also log the simple class name of the sheet passed in. Asserting on the
 * log checks which navigation was asked for without any real screen being shown.
 */
package org.nordatra.apprating.child.internal.presentation.rate

import android.os.Looper
import android.widget.Button
import android.widget.RatingBar
import androidx.fragment.app.FragmentActivity
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AppRatingExperiment
import unnamed.AppRatingPrompt
import unnamed.ExperimentProvider
import unnamed.NavigatorHolder
import unnamed.R
import unnamed.ScreenNavigator3

/**
 * The rating prompt through the app's Koin, with a navigator that records what it is asked. The
 * experiment groups come from the experiments area's provider, bound here to a fixed group.
 */
@RunWith(RobolectricTestRunner::class)
class AppRatingTest {

    /**
     * Entries are method names; a showBottomSheet entry adds ":" and the simple class name of its
     * first argument.
     */
    private val calls = mutableListOf<String>()
    /**
     * Read on every getGroup call, so changing it changes what later lookups get.
     */
    private var group = "new_a"

    @Before
    fun setUp() {
        loadKoinModules(module {
            single<ExperimentProvider> {
                object : ExperimentProvider {
                    override fun getGroup(experimentId: String, additionalParams: Map<String, Any>) = group
                }
            }
        })
        // Every navigator method returns null, which is fine for methods that return Unit.
        val navigator = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ScreenNavigator3::class.java)) { _, method, args ->
            calls += method.name + (args?.firstOrNull()?.let { if (method.name == "showBottomSheet") ":" + it.javaClass.simpleName else "" } ?: "")
            null
        } as ScreenNavigator3
        // Published through the holder, so the prompt and the sheets navigate through this proxy.
        GlobalContext.get().get<NavigatorHolder>().setValue(navigator)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun thePromptShowsTheRateSheetOnlyInTheExperimentsNewGroups() {
        val koin = GlobalContext.get()
        koin.get<AppRatingPrompt>().openRateScreen()
        // In group new_a the prompt opens the rate sheet as a bottom sheet.
        assertEquals(listOf("showBottomSheet:AppRatingRateFragment"), calls)

        group = "old"
        // The experiment is cleared before the second prompt; with group "old" the prompt makes no
        // navigator call, so the log stays at one entry.
        koin.get<AppRatingExperiment>().clear()
        koin.get<AppRatingPrompt>().openRateScreen()
        assertEquals(1, calls.size)
    }

    @Test
    fun aLowRatingOpensTheCommentSheetAndAHighOneTheStoreReview() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = AppRatingRateFragment.factory.create()
        sheet.showNow(activity.supportFragmentManager, "RateFragment")
        val root = sheet.requireView()
        val stars = root.findViewById<RatingBar>(R.id.rateAppStars)!!
        val send = root.findViewById<Button>(R.id.rateAppSend)!!

        stars.rating = 2f
        // Idling lets the rating change be handled before Send is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        send.performClick()
        // Two stars: the sheets are popped, then the comment sheet is opened.
        assertEquals(listOf("popAll", "showBottomSheet:AppRatingCommentFragment"), calls)

        calls.clear()
        stars.rating = 5f
        send.performClick()
        // Five stars: the sheets are popped, then the navigator is asked for the activity to start
        // the store review.
        assertEquals(listOf("popAll", "withActivity"), calls)
    }
}
