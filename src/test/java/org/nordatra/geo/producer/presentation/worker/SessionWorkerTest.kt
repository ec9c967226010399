/*
 * Runs a geo session end to end. Location permissions are granted, the SDK is initialised with
 * no-op actions and activated for a producer id unique to this test, and the same stop criteria
 * are both saved in local preferences and set as the local backend's configuration. Only then is
 * the unique work started. The test pumps the main looper until WorkManager reports the work
 * finished, then reads the newest stored session and the event frames the backend received for
 * this producer.
 */
package org.nordatra.geo.producer.presentation.worker

import android.Manifest
import android.app.Application
import android.app.Notification
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.session.DatabaseHolder
import app.session.FinishReason
import app.session.GeoProducerPreferences
import app.session.LocationProvider
import app.session.SdkHolder
import app.session.SessionComponents
import app.session.StopConfiguration
import event.Events
import geo.socket.SocketCommandType
import java.time.Duration
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.geo.producer.domain.model.session.Trigger
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.newProcessWorkManager
import unnamed.NotificationConfig
import unnamed.SuspendActions
import zaldatia.AndroidCoordinatesProvider
import zaldatia.ConfigAndroid
import zaldatia.FusedLiveConfig
import zaldatia.GeoStorageConfig
import zaldatia.MonitoringConfig
import zaldatia.TimeoutDataConfig

/** A session started as work (the receivers' WorkManager path) runs in SessionWorker, is stored and sends its data. */
@RunWith(RobolectricTestRunner::class)
class SessionWorkerTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    /**
     * Started when JUnit builds the test instance, so it is already running when activateSync is
     * called; tearDown shuts it down after each test.
     */
    private val backend = LocalBackend().start()

    @After
    fun tearDown() {
        backend.shutdown()
        // Clears the global Koin context so the next test's application can start Koin again.
        stopKoin()
    }

    @Test
    fun pushWorkRunsASessionThatIsStoredAndSent() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric reports runtime permissions as denied until they are granted, and the
        // session below is set to use the LOCATION_MANAGER source.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val actions = object : SuspendActions {
            override suspend fun onRealTimeOn() = Unit
            override suspend fun onStop() = Unit
            override suspend fun onPause() = Unit
            override suspend fun onResume() = Unit
        }
        val sdk = SdkHolder.init(context, SessionComponents(actions, {}, NotificationConfig(7, Notification())))
        runBlocking { sdk.getActivationInteractor().activateSync(producer) }
        // the session ends five seconds after its start, here and in the server's configuration
        val stop = StopConfiguration(3, 60_000L, 10, 5, 100, 5_000L, isTimeoutEnabled = true, isLocationEnabled = false)
        GeoProducerPreferences(context).run {
            saveStepSettings(stop)
            // copy keeps the other tracker settings and only narrows coordinate sources to
            // LOCATION_MANAGER, the same main source the backend configuration names.
            saveTrackerSettings(loadTrackerSettings().copy(coordinateSources = setOf(LocationProvider.LOCATION_MANAGER)))
        }
        // Each value of stop reappears here under a builder setter: 3, 60_000, 10, 5 and 100 in
        // the fused live config, and 5_000 as the timeout delay. Local settings and server
        // configuration therefore agree.
        backend.geo.configuration = ConfigAndroid.newBuilder()
            .setGeoStorageConfig(GeoStorageConfig.newBuilder().setOfflineMaxCount(10))
            .setMonitoringConfig(MonitoringConfig.newBuilder().addCoordinateSources(AndroidCoordinatesProvider.LOCATION_MANAGER)
                .setMainCoordinateSource(AndroidCoordinatesProvider.LOCATION_MANAGER))
            .setFusedLiveConfig(FusedLiveConfig.newBuilder().setIsByTimeoutEnabled(true).setGeoCountDontStopCriteria(3)
                .setFilterGeoCountTime(60_000).setFilterLocationSize(10).setDistanceStopCriteria(5).setAccuracyDontStopCriteria(100))
            .setTimeoutDataConfig(TimeoutDataConfig.newBuilder().setDelay(5_000L))
            .build().toByteArray()
        newProcessWorkManager()

        // The extra's value push-7 is what the stored trigger and the sent event are compared with
        // later.
        SessionWorker.startNow(context, "ActionPush", "KeyPushId" to "push-7")
        // The work is re-queried on each call; single() throws if the unique name has no WorkInfo
        // or more than one.
        val work = { WorkManager.getInstance(context).getWorkInfosForUniqueWork("ActionPush").get().single() }
        // each frame that is no coordinate waits out its accept time on the socket
        val deadline = System.currentTimeMillis() + 60_000L
        // Each pass runs 100 ms of main-looper time and sleeps 50 ms of real time so worker
        // threads can progress. The loop ends on SUCCEEDED, FAILED or CANCELLED, or after 60 s.
        while (!work().state.isFinished && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // A timed-out loop leaves the state unfinished and a failed run leaves it FAILED, so both
        // fail here.
        assertEquals(WorkInfo.State.SUCCEEDED, work().state)

        // the session is stored with the work's trigger and its finish reason
        val sessions = runBlocking { DatabaseHolder(context).getSessionDBSuspend().sessionLogDao() }
        // The highest id is taken as the newest session; max() throws on an empty table.
        val session = runBlocking { sessions.getById(sessions.getAllIds().max())!! }
        assertEquals(Trigger.Push("push-7"), session.triggerValue)
        // The 5_000 ms matches the delay in both StopConfiguration and TimeoutDataConfig.
        assertEquals(FinishReason.Timeout(5_000L), session.finishReasonValue)
        // its start went to the server as an event
        val sent = backend.geo.frames.getValue(producer).filter { it.commandType == SocketCommandType.EVENT }
            .flatMap { Events.parseFrom(it.data).eventsList }
        // single fails if there is no session_start event or more than one.
        val start = sent.single { it.action == "session_start" }
        assertEquals(Trigger.Push("push-7").toString(), JSONObject(start.addJson).getString("trigger"))
    }
}
