/*
 * Reacts to ringer-mode broadcasts by starting the session pipeline with the new mode. It skips
 * the start if a session is already running or if the location store says the ring-mode trigger is
 * not needed. The mode becomes a RingerMode ordinal and is passed under "KeyRingMode", either to
 * SessionWorker or as an extra of a job for RingModeJobSchedulerService, depending on the worker
 * flag.
 */
package org.nordatra.geo.producer.presentation.receiver

import android.annotation.SuppressLint
import android.app.job.JobInfo
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.PersistableBundle
import app.session.RingerMode
import app.session.scheduleJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.nordatra.geo.producer.presentation.service.RingModeJobSchedulerService
import org.nordatra.geo.producer.presentation.worker.SessionWorker
import unnamed.Logger5 as Logger
import unnamed.ProducerRegistry

class RingModeReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        Logger.logInfo(TAG, "On receive")
        val sdk = ProducerRegistry.sdk
        val ringMode = ringerModeOf(intent)

        // goAsync keeps the broadcast alive while the store checks run on the IO dispatcher.
        // finish runs after runBlocking returns, including after each early return.
        val pendingResult = goAsync()
        runBlocking(Dispatchers.IO) {
            if (sdk.sessionManager().isStarted()) return@runBlocking

            val isNeedStartRingModeTrigger = sdk.locationStore.isNeedStartRingModeTrigger()
            if (isNeedStartRingModeTrigger.not()) return@runBlocking

            val useWorker = ProducerRegistry.sdk.locationStore.isWorkerEnabled()
            if (useWorker){
                SessionWorker.startNow(
                    context,
                    action = "ActionRingMode",
                    "KeyRingMode" to ringMode
                )
            } else {
                // JobInfo extras take a PersistableBundle, so the mode is stored there as a plain
                // Int under the same key the worker path uses.
                JobInfo
                    .Builder(
                        43712068,
                        ComponentName(
                            context,
                            RingModeJobSchedulerService::class.java
                        )
                    )
                    .setExtras(
                        PersistableBundle().apply { putInt("KeyRingMode", ringMode) }
                    )
                    .scheduleJob(context, tag = TAG)
            }
        }
        pendingResult.finish()
    }

    private fun ringerModeOf(intent: Intent): Int {
        // A missing extra defaults to -1 and, like any other unlisted value, maps to NONE. For
        // example, RINGER_MODE_VIBRATE becomes VIBRATION's ordinal, so reordering RingerMode
        // changes the number that is passed on.
        return when (intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, -1)) {
            AudioManager.RINGER_MODE_SILENT -> RingerMode.SILENT.ordinal
            AudioManager.RINGER_MODE_VIBRATE -> RingerMode.VIBRATION.ordinal
            AudioManager.RINGER_MODE_NORMAL -> RingerMode.SOUND.ordinal
            else -> RingerMode.NONE.ordinal
        }
    }

    companion object {
        private const val TAG = "RingModeReceiver"
    }
}
