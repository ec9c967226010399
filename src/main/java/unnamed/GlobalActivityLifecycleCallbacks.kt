/*
 * Runs app-wide work from activity lifecycle events. The first activity creation triggers one-time
 * setup: closing vendorCrashReports, releasing vendorRemoteConfig, starting the install referrer,
 * initializing analytics, checking installation, refreshing the whitelist and reporting sensors.
 * Every creation also sets the logger user id, saves the session number and makes sure one
 * permission subscription exists. Atomic counters track created and resumed activities, and the
 * created count decides when the settings pack is sent. Before each creation the font scale is
 * capped and orientation configured, and each stop flushes the requests counter.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Bundle
import android.text.TextUtils
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import io.reactivex.disposables.Disposable
import org.nordatra.analytics.domain.model.AnalyticsEvent

class GlobalActivityLifecycleCallbacks(
    private val preferencesRepository: Lazy<PreferencesStore>,
    private val installationInteractor: Lazy<InstallationInteractor>,
    private val userProvider: StateProvider,
    private val sessionNumberRepository: SessionCounter,
    private val context: Context,
    private val vendorCrashReports: Closeable2,
    private val vendorRemoteConfig: Cleanable,
    private val analyticsTracker: AnalyticsTracker,
    private val installReferrer: BaseInstallReferrer,
    private val analyticsInteractor: AnalyticsInteractor,
    private val childPermissionsInteractor: PermissionChecker2,
    private val warningsInteractor: WarningsInteractor,
    private val geoLauncherInteractor: GeoLauncherInteractor,
    private val authenticationInteractor: AuthenticationInteractor,
    private val oldTasksKiller: StorageProvider,
    private val requestsCounter: RequestsCounter,
    private val orientationConfigurator: ConfigurationObserver,
    private val whitelistChildInteractor: DefinitionProvider
) : Application.ActivityLifecycleCallbacks {

    /**
     * Incremented on resume and decremented on pause, so it holds resumed minus paused activities.
     */
    private val resumedCount = AtomicInteger(0)
    /**
     * Number of activities created but not yet destroyed; zero during a creation means no other
     * activity is alive.
     */
    private val createdCount = AtomicInteger(0)
    /**
     * Set only after the one-time setup finishes, so if a setup step throws, the flag stays false
     * and setup runs again on the next creation.
     */
    private var initialized: Boolean = false
    /**
     * Non-null once the permission stream is subscribed, which stops later creations from
     * subscribing again.
     */
    private var subscription: Disposable? = null

    /**
     * Main-dispatcher scope for suspend calls launched from lifecycle callbacks; nothing in this
     * class cancels it.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    private fun subscribeToGeoEvents() {
        if (subscription != null) {
            return
        }
        // Each emitted permission event refreshes warnings first, whatever its type.
        subscription = childPermissionsInteractor.getPermissions().subscribe { event ->
            warningsInteractor.updateWarnings("GlobalActivityLifecycle")
            // Only these location, activity-recognition and location-source types start the geo
            // service; other events just update warnings.
            if (event in arrayOf(
                    PermissionType.ForegroundLocation,
                    PermissionType.BackgroundLocation,
                    PermissionType.ForegroundAndBackgroundLocation,
                    PermissionType.MandatoryLocationAndroidGreaterThan9,
                    PermissionType.MandatoryLocationAndroidLessThan10,
                    PermissionType.ActivityRecognition,
                    PermissionType.LocationSources,
                    PermissionType.LocationSourcesNetwork
                )
            ) {
                geoLauncherInteractor.startGeoService("ui")
            }
        }
    }

    private fun sendSettingsOnAppLaunch() {
        // Launched on the main dispatcher so the lifecycle callback does not wait for the settings
        // call.
        coroutineScope.launch {
            authenticationInteractor.setStandardSettingsPack()
        }
    }



    private fun reportInstallReferrer() {
        // The referrer is started only when the preferences store reports a first launch.
        if (!preferencesRepository.value.isFirstLaunch()) return

        installReferrer.start()
    }

    private fun reportSensors() {
        // Continues only when consumeSensorsSent returns true.
        if (!preferencesRepository.value.consumeSensorsSent()) return

        // Keyed by numeric sensor type, so several sensors of one type collapse into the last one
        // listed.
        val sensorsList = HashMap<String, String>()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        for (sensor in sensorManager.getSensorList(Sensor.TYPE_ALL)) {
            sensorsList[sensor.type.toString()] = sensor.stringType
        }

        analyticsTracker.track(AnalyticsEvent.Map("sensors", sensorsList, true, false))
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Runs for every created activity, before the one-time setup.
        oldTasksKiller.killOldTasks(activity)

        val user = userProvider.get()
        if (!initialized) {
            vendorCrashReports.close()
            vendorRemoteConfig.release()
            reportInstallReferrer()
            analyticsInteractor.initialize(activity, preferencesRepository.value.isFirstLaunch())
            installationInteractor.value.checkInstallation()
            // Launched asynchronously, so setup continues without waiting for the whitelist.
            coroutineScope.launch { whitelistChildInteractor.updateWhitelist() }
            reportSensors()

            initialized = true
        }
        // A null user or an empty id leaves the logger's user id unchanged.
        if (user != null && !TextUtils.isEmpty(user.id)) {
            Logger4.setUserId(user.id)
        }

        // Reads the session number and writes the same value back through the repository.
        val currentSessionNumber = sessionNumberRepository.sessionNumber
        sessionNumberRepository.saveSessionNumber(currentSessionNumber)

        // Checked before the increment below, so the settings are sent on the first activity after
        // launch or after all activities were destroyed.
        if (createdCount.get() == 0) {
            sendSettingsOnAppLaunch()
        }

        createdCount.incrementAndGet()

        // Called on every creation but subscribes once, because of the null check in
        // subscribeToGeoEvents.
        subscribeToGeoEvents()
    }

    override fun onActivityDestroyed(activity: Activity) {
        createdCount.decrementAndGet()
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount.decrementAndGet()
    }

    /*
    * Применяет к интерфейсу дефолтное значение размера шрифта
    * */
    private fun applyDefaultFontScale(activity: Activity) {
        val resources = activity.resources
        // Only scales above 1.01 are reset. For example, fontScale 1.3 with density 2.0 becomes
        // fontScale 1.0 with scaledDensity 2.0, while scales at or below 1.01 are kept.
        if (resources.configuration.fontScale > 1.01f) {
            val configuration = Configuration()
            configuration.fontScale = 1.0f
            val metrics = resources.displayMetrics
            metrics.scaledDensity = configuration.fontScale * metrics.density
            activity.baseContext.resources.updateConfiguration(configuration, metrics)
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Capping runs before super and before orientation setup, so the activity is created with
        // the reset scale.
        applyDefaultFontScale(activity)
        super.onActivityPreCreated(activity, savedInstanceState)

        orientationConfigurator.configure(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount.incrementAndGet()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Flushes the requests counter whenever any activity stops.
        requestsCounter.flush()
    }

    companion object
}
