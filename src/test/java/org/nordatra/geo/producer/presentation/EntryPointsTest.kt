package org.nordatra.geo.producer.presentation

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.media.AudioManager
import android.os.Binder
import android.os.Looper
import android.os.SystemClock
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.session.DatabaseHolder
import app.session.FeatureTogglerRepository
import app.session.GeoProducerPreferences
import app.session.LocationProvider
import app.session.PassiveLocationManager
import app.session.PermissionChecker
import app.session.PermissionChecker2
import app.session.SdkHolder
import app.session.SessionComponents
import app.session.StopConfiguration
import app.session.TrackingEvent
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.gms.location.ActivityTransition
import com.google.android.gms.location.ActivityTransitionEvent
import com.google.android.gms.location.ActivityTransitionResult
import com.google.android.gms.location.DetectedActivity
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.SleepClassifyEvent
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import localbackend.LocalBackend
import localbackend.geo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.nordatra.geo.producer.domain.model.ActivityType
import org.nordatra.geo.producer.domain.model.RingModeType
import org.nordatra.geo.producer.domain.model.session.Trigger
import org.nordatra.geo.producer.presentation.receiver.ActivityEventReceiver
import org.nordatra.geo.producer.presentation.receiver.ActivityReceiver
import org.nordatra.geo.producer.presentation.receiver.BootReceiver
import org.nordatra.geo.producer.presentation.receiver.PassiveFusedReceiver
import org.nordatra.geo.producer.presentation.receiver.PassiveReceiver
import org.nordatra.geo.producer.presentation.receiver.SleepEventReceiver
import org.nordatra.geo.producer.presentation.receiver.StationReceiver
import org.nordatra.geo.producer.presentation.service.ConnectionService
import org.nordatra.geo.producer.presentation.service.SessionService
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import unnamed.await
import unnamed.newProcessWorkManager
import unnamed.IConnectionService
import unnamed.IStepsListener
import unnamed.NotificationConfig
import unnamed.ProducerRegistry
import unnamed.SuspendActions
import unnamed.TrackingData
import zaldatia.Activity
import zaldatia.AndroidCoordinatesProvider
import zaldatia.ConfigAndroid
import zaldatia.FusedLiveConfig
import zaldatia.GeoStorageConfig
import zaldatia.MonitoringConfig
import zaldatia.TimeoutDataConfig
import zaldatia.TriggerConfig

/**
 * The SDK's Android entry points, started as Android starts them (broadcasts with the extras Play
 * services puts, scheduled jobs, binder calls), each lead to a stored session with its trigger.
 */
@RunWith(RobolectricTestRunner::class)
class EntryPointsTest {
    /** This test's own producer: an earlier test's SDK, still reconnecting, can't take its socket. */
    private val producer = "producer-" + java.util.UUID.randomUUID()


    private val backend = LocalBackend().start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val db = DatabaseHolder(context)
    private val location = Location("fused").apply { latitude = 55.75; longitude = 37.61; accuracy = 12f }

    @Before
    fun setUp() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION)
        val actions = object : SuspendActions {
            override suspend fun onRealTimeOn() = Unit
            override suspend fun onStop() = Unit
            override suspend fun onPause() = Unit
            override suspend fun onResume() = Unit
        }
        val sdk = SdkHolder.init(context, SessionComponents(actions, {}, NotificationConfig(7, Notification())))
        runBlocking { sdk.getActivationInteractor().activateSync(producer) }
        // each session ends two seconds after its start; the server turns the ring mode and
        // activity event triggers on, and the steps
        GeoProducerPreferences(context).run {
            saveStepSettings(StopConfiguration(3, 60_000L, 10, 5, 100, 2_000L, isTimeoutEnabled = true, isLocationEnabled = false))
            saveTrackerSettings(loadTrackerSettings().copy(coordinateSources = setOf(LocationProvider.LOCATION_MANAGER), isStepsEnabled = true))
        }
        backend.geo.configuration = ConfigAndroid.newBuilder()
            .setGeoStorageConfig(GeoStorageConfig.newBuilder().setOfflineMaxCount(10))
            .setMonitoringConfig(MonitoringConfig.newBuilder().addCoordinateSources(AndroidCoordinatesProvider.LOCATION_MANAGER)
                .setMainCoordinateSource(AndroidCoordinatesProvider.LOCATION_MANAGER).setIsStepsEnabled(true))
            .setFusedLiveConfig(FusedLiveConfig.newBuilder().setIsByTimeoutEnabled(true).setGeoCountDontStopCriteria(3)
                .setFilterGeoCountTime(60_000).setFilterLocationSize(10).setDistanceStopCriteria(5).setAccuracyDontStopCriteria(100))
            .setTimeoutDataConfig(TimeoutDataConfig.newBuilder().setDelay(2_000L))
            .setTriggerConfig(TriggerConfig.newBuilder().setIsRingerModeEnabled(true).setIsActivityEventEnabled(true)
                .addActivityEventActivitiesCheck(Activity.WALKING).setActivityEventLimitValue(50))
            .build().toByteArray()
    }

    @After
    fun tearDown() {
        backend.shutdown()
        stopKoin()
    }

    @Test
    fun broadcastsStartTheirSessionsAsWork() {
        GeoProducerPreferences(context).saveFeatures(sortedSetOf(FeatureTogglerRepository.FEATURE_WORK_MANAGER))
        newProcessWorkManager()

        // a geofence exit (this first session also registers the ring mode receiver)
        val geofence = Geofence.Builder().setRequestId("station").setCircularRegion(55.75, 37.61, 150f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT).build()
        val station = Intent(context, StationReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list",
                arrayListOf(SafeParcelableSerializer.serializeToBytes(geofence as SafeParcelable)))
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
        assertEquals(Trigger.Station(55.75, 37.61), sessionOfWork(station, "ActionStation"))

        val fused = Intent(context, PassiveFusedReceiver::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(LocationResult.create(listOf(location)), fused,
            "com.google.android.gms.location.EXTRA_LOCATION_RESULT_BYTES")
        assertEquals(Trigger.Passive(55.75, 37.61, 12f), sessionOfWork(fused, "ActionPassiveFused"))

        val passive = Intent(context, PassiveReceiver::class.java).putExtra(LocationManager.KEY_LOCATION_CHANGED, location)
        assertEquals(Trigger.Passive(55.75, 37.61, 12f), sessionOfWork(passive, "ActionPassive"))

        val transition = Intent(context, ActivityReceiver::class.java)
        SafeParcelableSerializer.serializeToIntentExtra(
            ActivityTransitionResult(listOf(ActivityTransitionEvent(DetectedActivity.WALKING,
                ActivityTransition.ACTIVITY_TRANSITION_ENTER, SystemClock.elapsedRealtimeNanos()))),
            transition, "com.google.android.location.internal.EXTRA_ACTIVITY_TRANSITION_RESULT")
        assertEquals(Trigger.Activity(ActivityType.WALKING), sessionOfWork(transition, "ActionActivity"))

        // 70 of walking reaches the limit of 50: the stored event starts the session
        assertEquals(Trigger.ActivityEvent(1L), sessionOfWork(activityEvent(), "ActionActivityEvent"))

        val ringer = Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_VIBRATE)
        assertEquals(Trigger.RingMode(RingModeType.VIBRATION), sessionOfWork(ringer, "ActionRingMode"))

        // sleep classifications are stored for the sessions to come
        val sleep = Intent(context, SleepEventReceiver::class.java).putExtra(
            "com.google.android.location.internal.EXTRA_SLEEP_CLASSIFY_RESULT",
            arrayListOf(SafeParcelableSerializer.serializeToBytes(
                SleepClassifyEvent((System.currentTimeMillis() / 1000).toInt(), 90, 1, 2, 0, 0, 0, false, 0)))
        )
        context.sendBroadcast(sleep)
        assertEquals(90, await { runBlocking { db.getProcessDBSuspend().processEventDao().getLatestSleepEvent() } }.confidence)
    }

    @Test
    fun scheduledJobsStartTheirSessionsInSessionService() {
        // the job services bind SessionService to create it before they start it
        shadowOf(context).setComponentNameAndServiceForBindService(ComponentName(context, SessionService::class.java), Binder())

        // delivered to this receiver alone, as in BootReceiverTest; this session registers the ring mode receiver
        BootReceiver().onReceive(context, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(Trigger.Boot, sessionOfJob(45635602))

        // the ringer change reaches the receivers of the started app; none throws uncaught (earlier
        // tests' SDK objects may still throw their own)
        val uncaught = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        context.sendBroadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_SILENT))
        assertEquals(Trigger.RingMode(RingModeType.SILENT), sessionOfJob(43712068))
        Thread.setDefaultUncaughtExceptionHandler(handler)
        assertEquals(listOf<Throwable>(), uncaught.filter { e -> e.stackTrace.any { "RingMode" in it.className } })

        context.sendBroadcast(activityEvent())
        assertEquals(Trigger.ActivityEvent(1L), sessionOfJob(45635603))
    }

    @Test
    fun boundClientsStartSessionsAndObserveSteps() {
        shadowOf(context.getSystemService(SensorManager::class.java)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER))
        val bind = Intent().setClassName(context, ConnectionService::class.java.name)
        val binder = Robolectric.buildService(ConnectionService::class.java, bind).create().get().onBind(bind)
        shadowOf(context).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(context, ConnectionService::class.java), binder)

        // a silent push, handed on as the app does (startByApplication: GeoLaunchTest)
        ProducerRegistry.registerPushId(context, "push-7", false)
        assertEquals(Trigger.Push("push-7"), sessionOfService())

        val steps = LinkedBlockingQueue<TrackingData>()
        IConnectionService.Stub.asInterface(binder).observeSteps(object : IStepsListener.Stub() {
            override fun onStepsUpdated(data: TrackingData) { steps += data }
            override fun onNotActivated() = Unit
        })
        assertEquals(Trigger.Listener, sessionOfService())
        assertEquals(0, steps.poll().stepCount)
    }

    @Test
    fun passiveUpdatesWaitForBackgroundLocation() {
        // setUp grants foreground location only
        val passive = PassiveLocationManager(context, PermissionChecker(PermissionChecker2(context)))
        val start = TrackingEvent.StartPassive(0L, 0f, 1_000L, false)
        val requests = { shadowOf(context.getSystemService(LocationManager::class.java)).getLocationUpdatePendingIntents(LocationManager.PASSIVE_PROVIDER) }
        passive.subscribe(start)
        assertEquals(0, requests().size)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        passive.subscribe(start)
        assertEquals(1, requests().size)
    }

    private fun activityEvent() = Intent(context, ActivityEventReceiver::class.java).also {
        val result = ActivityRecognitionResult(listOf(DetectedActivity(DetectedActivity.WALKING, 70), DetectedActivity(DetectedActivity.STILL, 30)),
            System.currentTimeMillis(), SystemClock.elapsedRealtime())
        SafeParcelableSerializer.serializeToIntentExtra(result, it, "com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")
    }

    /** Sends the broadcast, waits for the work it enqueues to end and gives the trigger of the last stored session. */
    private fun sessionOfWork(broadcast: Intent, action: String): Trigger {
        context.sendBroadcast(broadcast)
        await { WorkManager.getInstance(context).getWorkInfosForUniqueWork(action).get().singleOrNull()?.takeIf { it.state.isFinished } }
        return lastTrigger()
    }

    /** Runs the pending job as JobScheduler would, then the session it starts. */
    @Suppress("UNCHECKED_CAST")
    private fun sessionOfJob(id: Int): Trigger {
        val job = await { context.getSystemService(JobScheduler::class.java)!!.getPendingJob(id) }
        val service = Robolectric.buildService(Class.forName(job.service.className) as Class<JobService>).create().get()
        service.onStartJob(JobParameters(null, null, id, job.extras, null, null, 0, false, false, false, null, null, null))
        shadowOf(Looper.getMainLooper()).idle()
        return sessionOfService()
    }

    /** Runs the last SessionService start that was asked for (a bind is listed too) until the service stops itself. */
    private fun sessionOfService(): Trigger {
        val start = await { generateSequence { shadowOf(context).nextStartedService }.lastOrNull { it.component?.className == SessionService::class.java.name } }
        val controller = Robolectric.buildService(SessionService::class.java, start).create().startCommand(0, 1)
        await { shadowOf(controller.get()).isStoppedBySelf.takeIf { it } }
        controller.destroy()
        return lastTrigger()
    }

    private fun lastTrigger() = runBlocking {
        db.getSessionDBSuspend().sessionLogDao().run { getById(getAllIds().max())!!.triggerValue }
    }

}
