/*
 * Saves sleep-classification events delivered by broadcast, with the process manager's kill timer
 * paused around the work. Each SleepClassifyEvent is copied into a SleepEvent with its timestamp,
 * confidence, motion and light values and then saved through the location store.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.session.SleepEvent
import com.google.android.gms.location.SleepClassifyEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.Logger5 as Logger
import unnamed.ProducerRegistry

class SleepEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.logInfo(TAG, "On receive")
        val sdk = ProducerRegistry.sdk
        // The kill timer is held off for the whole handling, including the blocking save below.
        sdk.processManager().stopKillTimer()

        // Intents without sleep events skip straight to restarting the kill timer.
        if (SleepClassifyEvent.hasEvents(intent)) {
            val sleepEvents = SleepClassifyEvent.extractEvents(intent).map {
                SleepEvent(
                    date = Date(it.timestampMillis),
                    confidence = it.confidence,
                    motion = it.motion,
                    light = it.light
                )
            }

            if (sleepEvents.isNotEmpty()) {
                val pendingResult = goAsync()

                // The save blocks this thread on the IO dispatcher, and the pending result is
                // finished only after the save returns.
                runBlocking(Dispatchers.IO) {
                    sdk.locationStore.saveSleepEvents(sleepEvents)
                    pendingResult.finish()
                }
            }
        }
        sdk.processManager().startKillTimer()
    }

    companion object {
        private const val TAG = "SleepEventReceiver"
    }
}
