/*
 * Queues one background job per screened call and, once the device is online, hands the call to
 * the whitelist interactor. putCall stores the phone string and the blocked flag as the job's
 * input data, and doWork reads them back.
 */
package org.nordatra.callscreening.child.whitelist.domain

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.WhitelistChildInteractor

/** Reports each screened call (the caller's contact name, blocked or not) to the backend. */
class WhitelistCallsWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params),
    KoinComponent {
    private val whitelistInteractor: WhitelistChildInteractor by inject()

    override suspend fun doWork(): Result {
        // A missing phone value arrives as null and a missing blocked flag as false.
        val sent = whitelistInteractor.setHandledCall(
            inputData.getString(PHONE_DATA_KEY),
            inputData.getBoolean(BLOCKED_DATA_KEY, false)
        )
        // A false result asks WorkManager to run the job again later, under the same network
        // constraint.
        return if (sent) Result.success() else Result.retry()
    }

    companion object {
        private const val PHONE_DATA_KEY = "PHONE_DATA_KEY"
        private const val BLOCKED_DATA_KEY = "BLOCKED_DATA_KEY"

        fun putCall(context: Context, phone: String, blocked: Boolean) {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
            val request = OneTimeWorkRequestBuilder<WhitelistCallsWorker>()
                .setConstraints(constraints)
                .setInputData(workDataOf(PHONE_DATA_KEY to phone, BLOCKED_DATA_KEY to blocked))
                .build()
            // Each call enqueues a separate request with no unique name, so two calls for the same
            // phone send two reports.
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
