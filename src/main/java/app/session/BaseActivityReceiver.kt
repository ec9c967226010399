/*
 * Subclasses parse the intent; the activity with the highest confidence is sent to SessionWorker
 * by its enum ordinal.
 */
package app.session

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import org.nordatra.geo.producer.presentation.worker.SessionWorker
import unnamed.Logger5

/**
 * Activity transitions on the WorkManager path (ActivityRecognitionManager): the most confident
 * activity of the event starts a session as the service path's "ActionActivity" would.
 */
abstract class BaseActivityReceiver : BroadcastReceiver() {

    abstract fun parseActivity(intent: Intent): ActivityEvent?

    override fun onReceive(context: Context, intent: Intent) {
        Logger5.logInfo(TAG, "On receive")
        // {WALKING=70, STILL=20} gives WALKING; ties keep the first maximum, and a null event or
        // an empty map returns without starting anything.
        val activity = parseActivity(intent)
            ?.activitiesWithConfidences
            ?.maxByOrNull { it.value }
            ?.key
            ?: return
        SessionWorker.startNow(context, "ActionActivity", "KeyActivity" to activity.ordinal)
    }

    companion object {
        private const val TAG = "ActivityReceiver"
    }
}
