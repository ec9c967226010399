/*
 * Tests the child's family features against a LocalBackend started for each test. They cover
 * linking a parent by code, wrong and expired codes, the error popup's buttons and the parent
 * list's error states. Most tests create a HostNavigator and start flows through
 * ChildFamilyNavigation or ParentListStarter from Koin, then poll with waitUntil until the
 * fragment they need is shown. One test goes through LauncherActivity and Screens instead. Codes
 * are issued on Family.state, and the assertions check both the screen and what the backend
 * recorded in its call log and state.
 */
package org.nordatra.family.child

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.observers.TestObserver
import java.util.concurrent.TimeUnit
import localbackend.Family
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.Screens
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity
import org.nordatra.family.child.parentlist.presentation.ParentListFragment
import org.nordatra.family.child.presentation.addParent.AddParentErrorFragment
import org.nordatra.family.child.presentation.addParent.AddParentFragment
import org.nordatra.family.child.presentation.successConnectParent.SuccessConnectParentFragment
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ChildFamilyInteractor
import unnamed.ChildFamilyNavigation
import unnamed.ChildFamilyStarter
import unnamed.HostNavigator
import unnamed.ParentListStarter
import unnamed.R
import unnamed.waitUntil

@RunWith(RobolectricTestRunner::class)
class FamilyTest {

    private lateinit var backend: LocalBackend
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        backend = LocalBackend().start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    /**
     * A new HostNavigator is created before starting the flow it should show, and enterCode and
     * the list checks read the shown screens through it.
     */
    private lateinit var host: HostNavigator

    private fun enterCode(code: String) {
        val screen = host.shown<AddParentFragment>()!!
        // The screen reacts to the text alone: a six-character code is sent without any button
        // press, while five characters are not, as the wrong-code test shows.
        screen.requireView().requireViewById<View>(R.id.input).requireViewById<EditText>(R.id.vInputText).setText(code)
    }

    /** Opens the add-parent screen the way the family flow does; the observer sees it finish. */
    private fun openAddParent(): TestObserver<Void> {
        host = HostNavigator()
        // test() subscribes at once, so the screen opens now and the observer records its
        // completion later.
        val done = koin.get<ChildFamilyNavigation>().startAddingParent(true, false, false, "settings").test()
        waitUntil { host.shown<AddParentFragment>()?.view != null }
        return done
    }

    @Test
    fun aParentsCodeConnectsTheParentWhoIsThenListed() {
        // issueCode returns the code for the named parent; entering the code removes it from
        // Family.state.codes, as asserted below.
        val code = Family.state.issueCode("Mom")
        val adding = openAddParent()
        assertFalse(koin.get<ChildFamilyInteractor>().hasParents())

        enterCode(code)
        // the screen closes (its completion) a moment after the backend accepted the code
        waitUntil { adding.await(0, TimeUnit.MILLISECONDS) }
        adding.assertComplete()
        assertTrue(koin.get<ChildFamilyInteractor>().hasParents())
        assertTrue(Family.state.codes.isEmpty())

        // the flow goes on to "parent connected"; continuing ends it
        val connected = koin.get<ChildFamilyNavigation>().startSuccessConnectParent().test()
        waitUntil { host.shown<SuccessConnectParentFragment>()?.view != null }
        host.shown<SuccessConnectParentFragment>()!!.requireView().requireViewById<View>(R.id.continueButton).performClick()
        connected.assertComplete()

        // the parent list shows the parent from the backend
        koin.get<ParentListStarter>().start()
        waitUntil {
            val list = host.shown<ParentListFragment>()?.view?.findViewById<RecyclerView>(R.id.recyclerView)
            // Both checks are needed: the adapter must know one item, and the row must be laid
            // out, otherwise getChildAt still returns null.
            list?.adapter?.itemCount == 1 && list?.getChildAt(0) != null
        }
        // The row view itself is the TextView that shows the parent's name.
        val row = host.shown<ParentListFragment>()!!.requireView().requireViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) as TextView
        assertEquals("Mom", row.text.toString())
    }

    @Test
    fun aWrongCodeIsRefusedOnTheScreenAndAnExpiredOneBringsTheErrorPopup() {
        // A negative ttl makes the code already expired when it is entered.
        val expired = Family.state.issueCode("Dad", ttlMillis = -1)
        val adding = openAddParent()
        val screen = host.shown<AddParentFragment>()!!.requireView()

        // five digits are not checked yet
        enterCode("00000")
        // Running the pending work once means a call, if one had been made, would already be in
        // the log.
        waitUntil { true }
        assertTrue(backend.calls.none { it.method == "parent.addParent" })
        enterCode("000000")
        waitUntil { screen.requireViewById<TextView>(R.id.errorText).visibility == View.VISIBLE }
        assertEquals("Wrong code", screen.requireViewById<TextView>(R.id.errorText).text.toString())
        assertNull(host.shown<AddParentErrorFragment>())

        enterCode(expired)
        waitUntil { host.shown<AddParentErrorFragment>() != null }
        // The add-parent flow has not completed: the expired code opens the popup but the
        // add-parent screen stays.
        assertFalse(adding.await(0, TimeUnit.MILLISECONDS))
        assertFalse(koin.get<ChildFamilyInteractor>().hasParents())
        assertTrue(Family.state.parents.isEmpty())
    }

    /** From the launcher, the first session's family step: each button of the error popup closes it and reaches the presenter. */
    @Test
    fun theErrorPopupsButtonsCloseItAndReachThePresenter() {
        val activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        Screens.awaitChange(activity)
        koin.get<ChildFamilyStarter>().start().subscribe()
        Screens.idleUntil(activity) { Screens.current(activity) is AddParentFragment }
        val input = Screens.current(activity)!!.requireView().requireViewById<View>(R.id.input).requireViewById<EditText>(R.id.vInputText)
        fun press(button: Int) {
            // A fresh expired code is issued for each press, so every popup comes from a new
            // failure.
            input.setText(Family.state.issueCode("Dad", ttlMillis = -1))
            Screens.idleUntil(activity) { Screens.current(activity) is AddParentErrorFragment }
            val popup = Screens.current(activity)!!
            popup.requireView().requireViewById<View>(button).performClick()
            Screens.idleUntil(activity) { !popup.isAdded }
            assertFalse(popup.isAdded)
        }
        // try again: the code is checked once more (the stand-in has dropped it: the screen clears it)
        press(R.id.continueButton)
        Screens.idleUntil(activity) { input.text.isEmpty() }
        // One addParent call comes from the failure that opened the popup and one from the retry.
        assertEquals(2, backend.calls.count { it.method == "parent.addParent" })
        // cancel: the screen clears the code
        press(R.id.cancelButton)
        assertEquals("", input.text.toString())
        assertTrue(Screens.current(activity) is AddParentFragment)
    }

    @Test
    fun theParentListTellsAnErrorFromNoConnectionAndRetries() {
        host = HostNavigator()
        koin.get<ParentListStarter>().start()
        waitUntil { host.shown<ParentListFragment>()?.view != null }
        val list = host.shown<ParentListFragment>()!!.requireView()
        val title = list.requireViewById<TextView>(R.id.title)
        // no parent yet: the backend's empty list is an error
        waitUntil { title.text.toString() == list.context.getString(R.string.parent_list_error_title) }

        // Stopping the backend before the retry turns the next load into a connection failure,
        // which the screen titles differently from the empty-list error.
        backend.shutdown()
        list.requireViewById<View>(R.id.retryButton).performClick()
        waitUntil { title.text.toString() == list.context.getString(R.string.parent_list_phone_off_title) }
        // A new backend is started so that tearDown has a running backend to shut down.
        backend = LocalBackend().start()
    }
}
