/*
 * Subclasses extract the triggering Location from the intent; onReceive sends only its latitude
 * and longitude to SessionWorker, without the accuracy that the passive receivers add.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import org.nordatra.geo.producer.presentation.worker.SessionWorker
import unnamed.Logger5

/**
 * Geofence exits on the WorkManager path (StationManager): the triggering location starts a
 * session as "ActionStation".
 */
abstract class BaseStationReceiver : BroadcastReceiver() {

    abstract fun getLocation(intent: Intent): Location?

    override fun onReceive(context: Context, intent: Intent) {
        Logger5.logInfo(TAG, "On receive")
        // A null location ends the call without starting a session.
        val location = getLocation(intent) ?: return
        SessionWorker.startNow(
            context,
            "ActionStation",
            "KeyLatitude" to location.latitude,
            "KeyLongitude" to location.longitude
        )
    }

    companion object {
        private const val TAG = "StationReceiver"
    }
}
