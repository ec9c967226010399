/*
 * Starts the App under Robolectric, which starts Koin, then resolves key definitions from the
 * global context. Singletons are checked by identity, the preference readers by agreeing on the
 * installation id, and the signed-out state by empty values. The analytics storage is written and
 * then read, each on its own joined thread.
 */
package org.nordatra.app

import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun applicationStartsKoinWithItsContext() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val koin = GlobalContext.get()
        // The Context definition is the application itself.
        assertSame(app, koin.get<android.content.Context>())
        // definitions of the loaded modules that resolve from what is bound
        assertSame(koin.get<okhttp3.Cache>(), koin.get<okhttp3.Cache>())
        koin.get<kotlinx.serialization.json.Json>()
        // the app's preferences: the installation id that PreferencesStore writes is the one the uid provider reads
        val store = koin.get<unnamed.PreferencesStore>()
        assertSame(store, koin.get<unnamed.PreferencesStore>())
        assertEquals(koin.get<android.content.SharedPreferences>().getString("uuid", null), koin.get<unnamed.UidProvider>().uid())
        // Only the uid's length of 32 is checked.
        assertEquals(32, koin.get<unnamed.OnboardingPrefs>().uid().length)
        koin.get<unnamed.ContextHelper2>()
        koin.get<unnamed.LegacyApiUrlProvider>()
        // One object serves as both NavigatorHolder and ObservableState.
        assertSame(koin.get<unnamed.NavigatorHolder>(), koin.get<unnamed.ObservableState>())
        // what every presenter is built from (the analytics tracker over its sender, database and API)
        koin.get<unnamed.Dependency>()
        // no user is signed in on a fresh install: the session is empty, for every reader
        assertNull(koin.get<unnamed.StateProvider>().get())
        // With no user, the u parameter is an empty string rather than missing.
        assertEquals("", koin.get<unnamed.RequestParamsProvider>().buildParams()["u"])
        // a tracked event is kept in the analytics database until it is sent
        val storage = koin.get<unnamed.AnalyticsStorage>()
        val row = org.nordatra.analytics.data.bd.AnalyticsEventDpo("app_start", "1", false, 1L, "2008930", "{}")
        // Each storage call runs on its own thread and is joined, so the row is written before it
        // is read and the result is set before the assert.
        kotlin.concurrent.thread { storage.add(row) }.join()
        var stored: List<org.nordatra.analytics.data.bd.AnalyticsEventDpo> = emptyList()
        kotlin.concurrent.thread { stored = storage.get() }.join()
        // The read returns just this row, equal to the one added.
        assertEquals(listOf(row), stored)
    }
}
