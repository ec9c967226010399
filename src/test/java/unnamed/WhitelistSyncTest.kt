/*
 * Marks the token "tok" as whitelisted on the backend and confirms the app's preference is still
 * off. It then saves a child session with that token and waits until the preference turns on. The
 * backend starts as the test instance is built.
 */
package unnamed

import localbackend.LocalBackend
import localbackend.appBlock
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** The whitelist sync that Koin creates at start loads the parent's whitelist once a child signs in. */
@RunWith(RobolectricTestRunner::class)
class WhitelistSyncTest {

    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun whitelistLoadsFromTheServerWhenTheChildSignsIn() {
        val koin = GlobalContext.get()
        // whitelist.isEnabled answers true for a request whose u token is in this set.
        backend.appBlock.whitelistEnabled += "tok"
        assertFalse(koin.get<WhitelistPreferences>().isWhitelistEnabled)

        koin.get<UserStorage>().saveUser(UserSession(id = "child-1", token = "tok"))

        waitUntil { koin.get<WhitelistPreferences>().isWhitelistEnabled }
    }
}
