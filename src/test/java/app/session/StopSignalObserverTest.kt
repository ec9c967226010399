package app.session

import android.Manifest
import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import geo.socket.TrueDateRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A session ends by its stop criteria, read from the locations its monitoring gives. */
@RunWith(RobolectricTestRunner::class)
class StopSignalObserverTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storage = GeoProducerPreferences(context)
    private val trueDate = TrueDateRepository(storage.sharedPreferences)

    private fun start(stop: StopConfiguration): Pair<MonitoringRepository, StopSignalObserver> {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        storage.saveTrackerSettings(
            storage.loadTrackerSettings().copy(
                coordinateSources = setOf(LocationProvider.LOCATION_MANAGER),
                mainCoordinateSource = LocationProvider.LOCATION_MANAGER,
                coordinateInterval = 0L,
                coordinateSmallestDisplacement = 0f
            )
        )
        storage.saveStepSettings(stop)
        val configuration = ConfigurationRepository(storage)
        val monitoring = MonitoringRepository(context, trueDate, PermissionChecker2(context), storage)
        return monitoring to StopSignalObserver(trueDate, configuration, monitoring)
    }

    private fun locate(latitude: Double, accuracy: Float = 5f) {
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            longitude = 37.6
            this.accuracy = accuracy
            time = System.currentTimeMillis()
        }
        shadowOf(context.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(50)
    }

    @Test
    fun aDeviceThatStaysPutStopsTheSessionByDistanceAndOneThatMovesDoesNot() = runBlocking {
        val (monitoring, observer) = start(
            StopConfiguration(
                locationCount = 3, filterCountTime = 600_000L, filterSize = 3, distance = 50, accuracy = 20,
                timeout = 600_000L, isTimeoutEnabled = false, isLocationEnabled = true
            )
        )
        val reason = async(Dispatchers.Default) { withTimeout(10_000L) { observer.wait().first() } }
        delay(200)
        monitoring.start(ConfigurationRepository(storage).observeMonitoringConfiguration().first(), false)

        // about 1.1 km between the fixes: moving, so no stop
        locate(55.70)
        locate(55.71)
        locate(55.72)
        assertTrue(reason.isActive)

        // the last three fixes lie within a metre of each other; one 11 km off at 500 m accuracy
        // between them is rejected and left out of the count and the distance
        locate(55.80)
        locate(55.90, accuracy = 500f)
        locate(55.80001)
        locate(55.80001)
        val finish = reason.await() as FinishReason.Distance
        monitoring.stop()
        assertTrue(finish.distance < 50f)
        assertEquals(50, finish.distanceStopCriteria)
    }

    @Test
    fun noLocationWithinTheTimeoutStopsTheSessionByTimeout() = runBlocking {
        val (monitoring, observer) = start(
            StopConfiguration(
                locationCount = 3, filterCountTime = 600_000L, filterSize = 3, distance = 50, accuracy = 20,
                timeout = 300L, isTimeoutEnabled = true, isLocationEnabled = false
            )
        )
        monitoring.start(ConfigurationRepository(storage).observeMonitoringConfiguration().first(), false)
        val finish = withTimeout(10_000L) { observer.wait().first() }
        monitoring.stop()
        assertEquals(FinishReason.Timeout(300L), finish)
    }
}
