/*
 * Sets the GPS and network providers on Robolectric's LocationManager shadow, asks a fresh
 * LocationSourcesChecker2 about one permission type and checks the state it returns. The network
 * type is checked with GPS on and network off, with both off and with both on; the general type
 * with both off and with network only.
 */
package unnamed

import android.content.Context
import android.location.LocationManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The location-sources rule: network is Forbidden only while GPS is on and network is off. */
@RunWith(RobolectricTestRunner::class)
class LocationSourcesCheckTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() = stopKoin()

    private fun check(gps: Boolean, network: Boolean, type: PermissionType): PermissionState {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, gps)
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, network)
        // A new checker is built after the providers are set, so nothing from an earlier case can
        // carry over.
        return LocationSourcesChecker2(context).requestPermission(type)
    }

    @Test
    fun networkSourceIsForbiddenOnlyWithGpsOnAndNetworkOff() {
        // Only GPS on with network off is Forbidden; both off and both on are Granted.
        assertEquals(PermissionState.Forbidden, check(gps = true, network = false, PermissionType.LocationSourcesNetwork))
        assertEquals(PermissionState.Granted, check(gps = false, network = false, PermissionType.LocationSourcesNetwork))
        assertEquals(PermissionState.Granted, check(gps = true, network = true, PermissionType.LocationSourcesNetwork))
    }

    @Test
    fun locationSourcesAreForbiddenOnlyWhenBothAreOff() {
        // The general type is Forbidden only with both off; network alone is enough to grant it.
        assertEquals(PermissionState.Forbidden, check(gps = false, network = false, PermissionType.LocationSources))
        assertEquals(PermissionState.Granted, check(gps = false, network = true, PermissionType.LocationSources))
    }
}
