/*
 * Schedules a unique periodic WorkManager job whose only task is to call
 * DeviceMonitorService.wakeUp with the job name as its second argument.
 */
package com.prirofen.appBlocker.presentation.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.prirofen.appBlocker.presentation.service.DeviceMonitorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmStatic

/*
  Periodic WorkManager task that wakes up DeviceMonitorService every 15 minutes
 */
class StarterDeviceMonitorServiceWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    companion object {
        private const val PERIODIC_TASK_NAME = "StarterDeviceMonitorServiceWorker"

        /**
         * KEEP leaves an already scheduled job with this name untouched, so repeated calls don't
         * reset its schedule. The request asks for a 15-minute interval with a 20-minute flex, and
         * WorkManager clamps a flex longer than the interval down to the interval.
         */
        @JvmStatic
        fun enqueue(context: Context) {
            WorkManager.getInstance(context)
                .enqueueUniquePeriodicWork(
                    PERIODIC_TASK_NAME,
                    ExistingPeriodicWorkPolicy.KEEP,
                    PeriodicWorkRequest.Builder(
                        StarterDeviceMonitorServiceWorker::class.java,
                        15,
                        TimeUnit.MINUTES,
                        20,
                        TimeUnit.MINUTES,
                    ).build()
            )
        }
    }
    /**
     * Always reports success, so WorkManager never retries or backs off after a wake-up; an
     * exception thrown by wakeUp would fail this run instead.
     */
    override suspend fun doWork(): Result {
        DeviceMonitorService.wakeUp(applicationContext, PERIODIC_TASK_NAME)
        return Result.success()
    }
}
