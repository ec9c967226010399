package org.nordatra.geo.producer.presentation.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.session.SleepEvent
import java.util.Date
import kotlinx.coroutines.runBlocking
import unnamed.A30
import unnamed.Logger
import unnamed.ProducerRegistry
import unnamed.RawSleepEvent

class SleepEventReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Logger.logInfo(TAG, "On receive")
        val sdk = ProducerRegistry.sdk
        // begin and end bracket the whole handling, including the blocking save below.
        sdk.sessionStore.begin()

        if (RawSleepEvent.hasEvents(intent)) {
            val sleepEvents = RawSleepEvent.extractEvents(intent).map {
                SleepEvent(
                    timestamp = Date(it.timestampMillis()),
                    startAngle = it.startAngle(),
                    endAngle = it.endAngle(),
                    timingAccuracy = it.timingAccuracy()
                )
            }

            if (sleepEvents.isNotEmpty()) {
                // goAsync is only taken when there is something to save. finish runs inside the
                // block after the save, and runBlocking waits for it before end.
                val pendingResult = goAsync()

                runBlocking(A30.b()) {
                    sdk.locationStore.saveSleepEvents(sleepEvents)
                    pendingResult.finish()
                }
            }
        }
        sdk.sessionStore.end()
    }

    companion object {
        private const val TAG = "SleepEventReceiver"
    }
}
