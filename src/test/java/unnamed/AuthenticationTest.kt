/*
 * Checks AuthenticationInteractor against the local backend. A first register stores the user,
 * puts its token in every request's parameters and is not repeated, and a setting round-trips
 * through reloadUser. A failed register or updateToken leaves the stored user untouched.
 */
package unnamed

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.nordatra.app.App
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthenticationTest {

    /**
     * var because the second test replaces the shut-down backend with a new one, which tearDown
     * then shuts down.
     */
    private var backend = LocalBackend()
    private lateinit var interactor: AuthenticationInteractor

    @Before
    fun setUp() {
        ApplicationProvider.getApplicationContext<App>()
        interactor = GlobalContext.get().get()
        // The backend starts after the interactor is taken from Koin; the calls in the tests run
        // later, so it is up for them.
        backend.start()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    /**
     * Counts the registration calls the backend recorded, to show that the second register made
     * none.
     */
    private fun registrations() = backend.calls.count { it.method == "user.registerByNothing" }

    @Test
    fun aNewInstallGetsAUserFromTheBackendAndKeepsIt() = runBlocking {
        val user = interactor.register().getOrThrow()
        val koin = GlobalContext.get()
        assertEquals(user, koin.get<StateProvider>().get())
        // every later request carries the user's token
        assertEquals(user.token, koin.get<RequestParamsProvider>().buildParams()["u"])
        // signed in: no second registration
        assertEquals(user, interactor.register().getOrThrow())
        assertEquals(1, registrations())
        // a setting goes to the backend and is kept with the account
        assertTrue(interactor.setSetting("child_is_finished_pingo_setup", "1").isSuccess)
        assertEquals("1", interactor.reloadUser(user.token).getOrThrow().settings["child_is_finished_pingo_setup"])
    }

    @Test
    fun noNetworkAndARefusedTokenLeaveTheAccountAsItWas() = runBlocking {
        // Shut down first, so that register has no server to reach.
        backend.shutdown()
        assertTrue(interactor.register().isFailure)
        assertNull(GlobalContext.get().get<StateProvider>().get())

        backend = LocalBackend().start()
        // A register on the new backend succeeds and stores this user before the token change is
        // tried.
        val user = interactor.register().getOrThrow()
        // the backend knows no account with this token: the signed-in user stays
        assertTrue(interactor.updateToken("unknown-token").isFailure)
        assertEquals(user, GlobalContext.get().get<StateProvider>().get())
    }
}
