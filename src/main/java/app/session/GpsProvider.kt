/*
 * Watches satellite status through the system LocationManager and turns each status update into a
 * Gps2 reading, which it passes to putData from MonitoringProvider. startMonitoring checks three
 * things in order before registering: fine-location permission, then isGpsEnabled, then that a
 * LocationManager was found. Each failed check throws its own exception. It then registers one
 * callback whose updates are delivered on a dedicated HandlerThread, and stopMonitoring
 * unregisters that same callback instance.
 */
package app.session

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.GnssStatus
import android.location.LocationManager
import android.os.Handler
import android.os.HandlerThread
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import unnamed.TrueDateProvider

class GpsProvider(
    private val context: Context,
    trueDateProvider: TrueDateProvider,
    private val permissionRepository: PermissionChecker2
) : MonitoringProvider<Gps2, GpsEntity>(trueDateProvider) {

    /**
     * Lazy, so it is one instance per provider; stopMonitoring must unregister the exact object
     * that was registered.
     */
    private val callback by lazy { GnssSatelliteCallback() }
    /**
     * Created and started on first access, which happens in startMonitoring; satellite updates
     * then run on this thread rather than the main thread.
     */
    private val thread by lazy { createThread() }
    /**
     * getSystemService can return null; startMonitoring throws on null, while stopMonitoring just
     * skips the call.
     */
    private val locationManager by lazy {
        ContextCompat.getSystemService(context, LocationManager::class.java)
    }

    private fun createThread(): HandlerThread =
        HandlerThread(javaClass.simpleName + "Thread").also { it.start() }

    override fun isConfigValid(monitoringConfiguration: MonitoringConfiguration): Boolean {
        return monitoringConfiguration.isGpsEnabled
    }

    @SuppressLint("MissingPermission")
    override suspend fun startMonitoring(
        monitoringConfiguration: MonitoringConfiguration
    ) {
        if (!permissionRepository.hasFineLocationPermission())
            throw MissingPermissionException(Manifest.permission.ACCESS_FINE_LOCATION)

        if (!isGpsEnabled(locationManager))
            throw GpsDisabledException()

        val localLocationManager =
            locationManager ?: throw ManagerNotFoundException(LocationManager::class.java)

        // Registration happens on the main dispatcher, but the Handler directs each callback to
        // the worker thread's looper.
        withContext(Dispatchers.Main) {

            val localThread = thread

            // A null looper means registration is skipped without any error.
            localThread.looper?.also {
                localLocationManager.registerGnssStatusCallback(callback, Handler(it))
            }
        }
    }

    override suspend fun stopMonitoring() {
        locationManager?.unregisterGnssStatusCallback(callback)
    }

    private inner class GnssSatelliteCallback : GnssStatus.Callback() {

        override fun onSatelliteStatusChanged(status: GnssStatus) {
            // Adds one entry for each index from 0 to satelliteCount - 1; when the count is 0 an
            // empty list is still reported.
            val satelliteList = mutableListOf<Gps2.SatelliteInfo2>()
            val satellitesAmount = status.satelliteCount
            for (satIndex in 0 until satellitesAmount) {
                val satelliteInfo = Gps2.SatelliteInfo2(
                    status.getConstellationType(satIndex),
                    status.hasEphemerisData(satIndex),
                    status.hasAlmanacData(satIndex),
                    status.usedInFix(satIndex),
                    status.getSvid(satIndex),
                    status.getCn0DbHz(satIndex),
                    status.getElevationDegrees(satIndex),
                    status.getAzimuthDegrees(satIndex)
                )
                satelliteList.add(satelliteInfo)
            }
            // putData supplies the index and date that become the first two fields of the reading.
            putData { idValue, date ->
                createSatelliteStatus(
                    satelliteList,
                    idValue,
                    date
                )
            }
        }

        /**
         * The two fields after the date are always 0 and -1 here, whatever the status contains.
         */
        private fun createSatelliteStatus(satelliteInfo: List<Gps2.SatelliteInfo2>, idValue: Long, date: Date) = Gps2(
            idValue,
            date,
            0,
            -1,
            satelliteInfo
        )
    }
}
