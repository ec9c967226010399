/*
 * Schedules and runs a background job that refreshes the lock status once a network connection is
 * available. Callers go through the companion's enqueue, which throttles requests using a shared
 * timestamp. WorkManager later calls doWork, which checks the permission and flag gates before
 * asking the repository to update only if needed.
 */
package org.nordatra.appusage.child.data

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import java.util.concurrent.atomic.AtomicLong
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppLockRepository
import unnamed.PermissionChecker2
import unnamed.StateProvider

internal class LockStatusWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params),
    KoinComponent {
    private val syncUseCase: AppLockRepository by inject()
    private val lockSettings: PermissionChecker2 by inject()
    private val lockStatusFlag: StateProvider by inject()
    override suspend fun doWork(): Result {
        // Work continues when either the permissions are ready or the flag holds a value. Only when
        // both are absent does it finish early, still reporting success.
        if (!lockSettings.arePermissionsReady() && lockStatusFlag.get() == null) {
            // Success rather than failure or retry, so WorkManager does not reschedule a job that
            // has nothing to do.
            return Result.success()
        }
        syncUseCase.updateLockStatusIfNeed()
        return Result.success()
    }

    companion object {
        /**
         * Shared by all callers in the process. Because it starts at 0, the first call always
         * passes the time check.
         */
        private val lastEnqueueTime = AtomicLong(0)
        fun enqueue(context: Context) {
            // enqueue at most once every 30 seconds
            if (System.currentTimeMillis() - lastEnqueueTime.get() > 30000) {
                // The window starts at this call. For example, after an enqueue at 100000 ms, a
                // call at 120000 is skipped (20000 is not over 30000), while one at 130001
                // enqueues.
                lastEnqueueTime.set(System.currentTimeMillis())
                val constraints = Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
                val workRequest = OneTimeWorkRequestBuilder<LockStatusWorker>()
                    .setConstraints(constraints)
                    .build()
                WorkManager.getInstance(context).enqueue(workRequest)
            }
        }
    }
}
