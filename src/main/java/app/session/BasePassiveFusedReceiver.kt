/*
 * Subclasses extract a Location from the intent. onReceive forwards its latitude, longitude and
 * accuracy to SessionWorker under the value of action, so a subclass can reuse the flow by
 * supplying only the parsing and, if needed, another action.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.Location
import org.nordatra.geo.producer.presentation.worker.SessionWorker
import unnamed.Logger5

/**
 * Fused passive locations on the WorkManager path (PassiveFusedManager): the location starts a
 * session as "ActionPassiveFused", under the keys the trigger parser reads.
 */
abstract class BasePassiveFusedReceiver : BroadcastReceiver() {

    abstract fun parseLocation(intent: Intent): Location?

    /** The start action; PassiveReceiver's plain passive locations start "ActionPassive". */
    protected open val action: String = "ActionPassiveFused"

    override fun onReceive(context: Context, intent: Intent) {
        Logger5.logInfo(TAG, "On receive")
        // Without a location no session starts.
        val location = parseLocation(intent) ?: return
        SessionWorker.startNow(
            context,
            action,
            "KeyLatitude" to location.latitude,
            "KeyLongitude" to location.longitude,
            "KeyAccuracy" to location.accuracy
        )
    }

    companion object {
        private const val TAG = "PassiveFusedReceiver"
    }
}
