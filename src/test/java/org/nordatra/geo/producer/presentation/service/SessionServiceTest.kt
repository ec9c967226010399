package org.nordatra.geo.producer.presentation.service

import android.Manifest
import android.app.Application
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.session.DatabaseHolder
import app.session.GeoProducerPreferences
import app.session.LocationProvider
import app.session.SdkHolder
import app.session.SessionComponents
import braledex.Coords
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.NotificationConfig
import zaldatia.AndroidCoordinatesProvider
import zaldatia.ConfigAndroid
import zaldatia.FusedLiveConfig
import zaldatia.GeoStorageConfig
import zaldatia.MonitoringConfig
import unnamed.SuspendActions

/** A session started by SessionService's start intent stores the fixes it gets and sends them. */
@RunWith(RobolectricTestRunner::class)
class SessionServiceTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun startIntentRunsSessionThatSendsCoordinates() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val actions = object : SuspendActions {
            override suspend fun onRealTimeOn() = Unit
            override suspend fun onStop() = Unit
            override suspend fun onPause() = Unit
            override suspend fun onResume() = Unit
        }
        val sdk = SdkHolder.init(context, SessionComponents(actions, {}, NotificationConfig(7, Notification())))
        runBlocking { sdk.getActivationInteractor().activateSync(producer) }
        // a configuration of an earlier session: coordinates from the location manager (no fused
        // provider under Robolectric)
        GeoProducerPreferences(context).run {
            saveTrackerSettings(
                loadTrackerSettings().copy(
                    coordinateSources = setOf(LocationProvider.LOCATION_MANAGER), coordinateInterval = 0, coordinateSmallestDisplacement = 0f
                )
            )
        }
        // the server's configuration: batches of ten, a fix is sent when it moved 100 m, the session
        // stops when three fixes lie within 5 m
        backend.geo.configuration = ConfigAndroid.newBuilder()
            .setGeoStorageConfig(GeoStorageConfig.newBuilder().setOfflineMaxCount(10))
            .setMonitoringConfig(MonitoringConfig.newBuilder().addCoordinateSources(AndroidCoordinatesProvider.LOCATION_MANAGER)
                .setMainCoordinateSource(AndroidCoordinatesProvider.LOCATION_MANAGER))
            .setFusedLiveConfig(
                FusedLiveConfig.newBuilder().setIsEnabled(true).setDistanceSendCriteria(100).setAccuracySendCriteria(1000f)
                    .setBearingChangeSendCriteria(360f).setCountNotSendedGeoSendCriteria(1000)
                    .setIsByLocationEnabled(true).setGeoCountDontStopCriteria(3).setFilterGeoCountTime(60_000)
                    .setFilterLocationSize(10).setDistanceStopCriteria(5).setAccuracyDontStopCriteria(100)
            )
            .build().toByteArray()
        val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)

        val controller = Robolectric.buildService(SessionService::class.java, Intent("ActionApplication"))
            .create().startCommand(0, 1)
        val service = shadowOf(controller.get())
        val looper = shadowOf(Looper.getMainLooper())
        // three fixes 1 km apart, then the same fix until the session stops: the two before the
        // last leave as offline coordinates, the rest are filtered
        var fixes = 0
        repeat(400) {
            if (!service.isStoppedBySelf) {
                if (locationManager.getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty()) {
                    locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                        latitude = 55.75 + 0.01 * minOf(fixes++, 2); longitude = 37.61; accuracy = 8f; time = System.currentTimeMillis()
                    })
                }
                looper.idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
            }
        }
        assertTrue(service.isStoppedBySelf)
        val sent = backend.geo.coordinates.getValue(producer).flatMap { Coords.parseFrom(it.toByteArray()).coordList }
        assertEquals(listOf(55.75, 55.76), sent.map { it.getLocations(0).latitude })
        // the last kept fix waits for the next session; filtered fixes are never sent
        assertEquals(1, runBlocking { DatabaseHolder(context).getSessionDBSuspend().sessionDao().countUnsent() })
        controller.destroy()
    }
}
