/*
 * Records SOS widget events through WorkManager, so tracking runs only once a network connection
 * exists. Each schedule function passes a fixed event name to enqueueEvent, which stores it in the
 * request's input data. doWork later reads it back under the same key and hands it to Analytics,
 * which the worker obtains from Koin.
 */
package org.nordatra.child.sos.domain

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import unnamed.Analytics
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AnalyticsWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params), KoinComponent {

    private val analytics by inject<Analytics>()

    override suspend fun doWork(): Result {
        val event = inputData.getString(EVENT_NAME_DATA_KEY)
        // Without an event name the work ends as failed, and WorkManager does not retry failed
        // work.
        return if (event != null) {
            analytics.track(event)
            Result.success()
        } else {
            Result.failure()
        }
    }

    companion object {

        /**
         * Both the writer and the reader of the input data use this key, so changing it affects
         * both sides.
         */
        private const val EVENT_NAME_DATA_KEY = "CALLER_NAME_DATA_KEY"

        fun scheduleWidgetAdded(context: Context) {
            enqueueEvent(context, "sos_widget_added")
        }

        fun scheduleWidgetRemoved(context: Context) {
            enqueueEvent(context, "sos_widget_removed")
        }

        fun scheduleWidgetClicked(context: Context) {
            enqueueEvent(context, "sos_widget_clicked")
        }

        private fun enqueueEvent(context: Context, eventName: String) {
            val data = workDataOf(EVENT_NAME_DATA_KEY to eventName)
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequestBuilder<AnalyticsWorker>()
                .setConstraints(constraints)
                .setInputData(data)
                .build()
            // Each call enqueues a separate one-time request, so three clicks produce three
            // tracked events.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
