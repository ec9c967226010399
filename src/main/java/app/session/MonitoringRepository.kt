/*
 * start first stops any earlier run, then opens a fresh scope. In it, every sensor flow is
 * collected into one shared Readings buffer, and location updates are requested from each
 * configured source. Each arriving location drains that buffer under its lock and is emitted with
 * the drained readings as a CoordinateState, so each reading goes to exactly one location. Request
 * failures travel as Result.failure on the same flow, and stop cancels the collectors and removes
 * both location subscriptions.
 */
package app.session

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.Logger5
import unnamed.TrueDateProvider

/**
 * The session's monitoring: the locations of the configured coordinate sources, each with the
 * sensor readings (battery, gps, steps, ring mode, gyroscope, light, magnetic field, proximity,
 * temperature) gathered since the one before, as the creating operation and the stop signal read
 * them from stateFlowSource.
 */
internal class MonitoringRepository(
    private val context: Context,
    private val trueDateProvider: TrueDateProvider,
    permissionRepository: PermissionChecker2,
    storage: GeoProducerPreferences
) {

    /**
     * Each producer's observe(configuration) gives a Flow that start collects into Readings.
     */
    private val battery = BatteryMonitor(context, trueDateProvider)
    private val gps = GpsProvider(context, trueDateProvider, permissionRepository)
    private val steps = StepsSensorProvider(context, trueDateProvider, permissionRepository, storage)
    private val ringerMode = RingerModeMonitor(context, trueDateProvider)
    private val gyroscope = GyroscopeProducer(context, trueDateProvider)
    private val light = LightProducer(context, trueDateProvider)
    private val magnetic = MagneticFieldMonitor(context, trueDateProvider)
    private val proximity = ProximitySensorSource(context, trueDateProvider)
    private val temperature = TemperatureProducer(context, trueDateProvider)

    /**
     * With no replay, values emitted while nobody collects are lost. The buffer lets tryEmit
     * succeed while collectors lag by up to 64 items; beyond that tryEmit returns false and drops
     * the value, while emit in onLocation suspends instead.
     */
    private val states = MutableSharedFlow<Result<CoordinateState>>(extraBufferCapacity = 64)
    val stateFlowSource: SharedFlow<Result<CoordinateState>> = states

    private val stepsFlow = MutableSharedFlow<Steps>(extraBufferCapacity = 64)

    /**
     * Shared by the sensor collectors on Dispatchers.Default and by onLocation, and every access
     * is synchronized on this object.
     */
    private val readings = Readings()
    /**
     * Null while stopped; onLocation drops any location that arrives then.
     */
    private var scope: CoroutineScope? = null
    /**
     * Never reset by stop or start, so indices keep rising across restarts of this instance.
     */
    private var index = 0L
    /**
     * Kept so that stop can unregister exactly what start registered.
     */
    private var locationListener: LocationListener? = null
    private var locationCallback: LocationCallback? = null

    /**
     * Looked up on each access; null when the system gives no such service.
     */
    private val locationManager: LocationManager?
        get() = context.getSystemService(LocationManager::class.java)

    @Synchronized
    fun start(configuration: MonitoringConfiguration, isActive: Boolean) {
        // Stopping first turns start into a restart, so old collectors and subscriptions are gone
        // before new ones are made. Readings is not cleared, so values gathered before the restart
        // go with the next location.
        stop()
        Logger5.logDebug(TAG, "Start, active $isActive")
        // Under SupervisorJob, a failing child does not cancel its siblings or the scope.
        val monitoringScope = CoroutineScope(SupervisorJob() + Dispatchers.Default).also { scope = it }
        with(readings) {
            collect(monitoringScope, battery.observe(configuration)) { batteries += it }
            collect(monitoringScope, gps.observe(configuration)) { gpsList += it }
            collect(monitoringScope, steps.observe(configuration)) {
                stepsList += it
                // Steps also go straight to getMonitoringFlow; a full buffer drops them there but
                // not in Readings.
                stepsFlow.tryEmit(it)
            }
            collect(monitoringScope, ringerMode.observe(configuration)) { ringModes += it }
            collect(monitoringScope, gyroscope.observe(configuration)) { gyroscopes += it }
            collect(monitoringScope, light.observe(configuration)) { lights += it }
            collect(monitoringScope, magnetic.observe(configuration)) { magnetics += it }
            collect(monitoringScope, proximity.observe(configuration)) { proximities += it }
            collect(monitoringScope, temperature.observe(configuration)) { temperatures += it }
        }
        // A throw, such as a missing LocationManager or a SecurityException without location
        // permission, ends the loop. Sources listed after it are then not requested, while the
        // sensor collectors keep running.
        try {
            configuration.coordinateSources.forEach { source ->
                when (source) {
                    LocationProvider.LOCATION_MANAGER -> requestLocationManager(configuration)
                    LocationProvider.FUSED_PROVIDER -> requestFused(configuration)
                }
            }
        } catch (e: Exception) {
            states.tryEmit(Result.failure(e))
        }
    }

    /** The step counts as the step sensor gives them, for the session's steps listener. */
    fun getMonitoringFlow(): SharedFlow<Steps> = stepsFlow

    @Synchronized
    fun stop() {
        // Cancelling ends the sensor collectors and any onLocation coroutine still waiting to
        // emit.
        scope?.cancel()
        scope = null
        locationListener?.let { locationManager?.removeUpdates(it) }
        locationListener = null
        locationCallback?.let { LocationServices.getFusedLocationProviderClient(context).removeLocationUpdates(it) }
        locationCallback = null
    }

    private fun <T> collect(scope: CoroutineScope, flow: Flow<T>, add: (T) -> Unit) {
        // catch logs and ends only the failing flow; the other sensors go on.
        flow.onEach { synchronized(readings) { add(it) } }
            .catch { Logger5.logWarning(TAG, "Monitoring error - ${it.message}") }
            .launchIn(scope)
    }

    @SuppressLint("MissingPermission")
    private fun requestLocationManager(configuration: MonitoringConfiguration) {
        val manager = locationManager ?: throw ManagerNotFoundException(LocationManager::class.java)
        val listener = LocationListener { onLocation(it, LocationProvider.LOCATION_MANAGER) }
        locationListener = listener
        // Uses the GPS provider only, with the interval in milliseconds and the smallest
        // displacement in meters; callbacks arrive on the main thread.
        manager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER,
            configuration.coordinateInterval,
            configuration.coordinateSmallestDisplacement,
            listener,
            Looper.getMainLooper()
        )
    }

    @SuppressLint("MissingPermission")
    private fun requestFused(configuration: MonitoringConfiguration) {
        val callback = object : LocationCallback() {
            override fun onLocationResult(result: LocationResult) {
                // A batched result gives several locations, each its own state with its own index.
                // Only the first gets the buffered readings; later ones get only what arrived in
                // between.
                result.locations.forEach { onLocation(it, LocationProvider.FUSED_PROVIDER) }
            }
        }
        locationCallback = callback
        // Maps the configured priority onto the fused provider's constants; NO_POWER becomes
        // passive, which only receives locations that others request.
        val request = LocationRequest.Builder(
            when (configuration.coordinatePriority) {
                LocationPriority2.HIGH_ACCURACY -> Priority.PRIORITY_HIGH_ACCURACY
                LocationPriority2.BALANCED_POWER_ACCURACY -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
                LocationPriority2.LOW_POWER -> Priority.PRIORITY_LOW_POWER
                LocationPriority2.NO_POWER -> Priority.PRIORITY_PASSIVE
            },
            configuration.coordinateInterval
        )
            .setMinUpdateIntervalMillis(configuration.coordinateFastestInterval)
            .setMaxUpdateDelayMillis(configuration.coordinateMaxWaitTime)
            .setMinUpdateDistanceMeters(configuration.coordinateSmallestDisplacement)
            .build()
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(request, callback, Looper.getMainLooper())
            .addOnFailureListener { states.tryEmit(Result.failure(it)) }
    }

    private fun onLocation(location: Location, source: LocationProvider) {
        val scope = scope ?: return
        // UNDISPATCHED runs on the calling main thread up to the first suspension, so index++ and
        // take happen in arrival order; only emit may suspend.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // takeIf leaves a field null when the Location lacks it; for example, no bearing gives
            // null, which LocationFilter treats as no course change.
            val coordinate = Coordinate2(
                index++, trueDateProvider.getNow(), location.latitude, location.longitude,
                location.provider.orEmpty(), location.time,
                location.altitude.takeIf { location.hasAltitude() },
                location.accuracy.takeIf { location.hasAccuracy() },
                location.bearing.takeIf { location.hasBearing() },
                location.elapsedRealtimeUncertaintyNanos.takeIf { location.hasElapsedRealtimeUncertaintyNanos() },
                location.speed.takeIf { location.hasSpeed() },
                location.speedAccuracyMetersPerSecond.takeIf { location.hasSpeedAccuracy() },
                location.verticalAccuracyMeters.takeIf { location.hasVerticalAccuracy() },
                location.bearingAccuracyDegrees.takeIf { location.hasBearingAccuracy() },
                location.elapsedRealtimeNanos,
                source
            )
            // Draining under the lock puts each sensor value in this location's state or a later
            // one, never in both.
            val state = synchronized(readings) { readings.take() }
            states.emit(Result.success(CoordinateState(coordinate.index, coordinate, state)))
        }
    }

    /** What the sensors gave since the last location. */
    private class Readings {
        val batteries = mutableListOf<BatteryEvent>()
        val gpsList = mutableListOf<Gps2>()
        val stepsList = mutableListOf<StepsEntity>()
        val ringModes = mutableListOf<RingModeEvent>()
        val gyroscopes = mutableListOf<GyroscopeSample>()
        val lights = mutableListOf<LightEntity>()
        val magnetics = mutableListOf<MagneticSample>()
        val proximities = mutableListOf<ProximityEvent>()
        val temperatures = mutableListOf<TemperatureRecord>()

        /**
         * Copies each list before clearing it, so later readings cannot change the emitted state;
         * the empty lists fill slots this repository does not gather.
         */
        fun take(): MonitoringState2 {
            val state = MonitoringState2(
                emptyList(), emptyList(), batteries.toList(), gpsList.toList(), gyroscopes.toList(), emptyList(),
                lights.toList(), magnetics.toList(), emptyList(), emptyList(), proximities.toList(), ringModes.toList(),
                stepsList.toList(), temperatures.toList(), emptyList()
            )
            listOf(batteries, gpsList, stepsList, ringModes, gyroscopes, lights, magnetics, proximities, temperatures)
                .forEach { it.clear() }
            return state
        }
    }

    companion object {
        private const val TAG = "MonitoringRepository"
    }
}
