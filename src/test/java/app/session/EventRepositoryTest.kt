/*
 * Robolectric test that builds a real EventRepository over the app database, with empty role
 * headers and default connection options. It checks deduplication of a unique event across add,
 * get and remove.
 */
package app.session

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import geo.socket.UserRole
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import unnamed.GeoServerUrlProvider

/** What counts as sent: a unique event the server has taken is not sent again until its params change. */
@RunWith(RobolectricTestRunner::class)
class EventRepositoryTest {

    @After
    fun tearDown() {
        // Stops Koin after each test, so a context started during one test does not carry into the
        // next.
        stopKoin()
    }

    @Test
    fun uniqueEventIsSentOncePerParams() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val storage = GeoProducerPreferences(context)
        val headers = object : RoleMapProvider {
            override suspend fun getRoleMap(role: UserRole) = emptyMap<String, String>()
        }
        val options = ConnectionOptions("1.0", GeoServerUrlProvider(), headers, ConfigurationRepository(storage))
        val network = NetworkOptionsFactory().createNetworkMonitor(context, storage, options)
        val events = EventRepository(DatabaseHolder(context), EventMapper(), network)
        val debugInfo = LocationTag.CorruptedLocation(1L, LocationTag.CorruptedLocation.Place.DEBUG_INFO)

        // Adding the same event twice leaves one pending record, so duplicates are merged before
        // sending.
        events.add(debugInfo)
        events.add(debugInfo)
        val pending = events.get(10)
        assertEquals(1, pending.size)
        // Removing the fetched batch plays the server taking it; afterwards nothing is pending.
        events.remove(pending)
        assertTrue(events.get(10).isEmpty())
        // taken once, the same event is not stored again; with other params it is
        events.add(debugInfo)
        assertTrue(events.get(10).isEmpty())
        events.add(LocationTag.CorruptedLocation(2L, LocationTag.CorruptedLocation.Place.DEBUG_INFO))
        // The new event's location id 2L is stored as the string "2" under location_id.
        assertEquals("2", events.get(10).single().params["location_id"])
    }
}
