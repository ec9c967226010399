/*
 * Runs a session as WorkManager work in a remote process and keeps it in the foreground only while
 * it runs long. The companion's start and startNow queue one unique request per action name, with
 * the action and the remote service's package and class in its input data. doRemoteWork pauses the
 * process manager's kill timer and blocks on the session manager until the session ends. If the
 * session outlasts the configured delay, a timer promotes the work to a foreground location
 * notification. Afterwards it restarts the kill timer, cancels the notification and maps the
 * session's error to success or failure.
 */
package org.nordatra.geo.producer.presentation.worker

import android.app.NotificationManager
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.work.ExistingWorkPolicy
import androidx.work.ForegroundInfo
import androidx.work.OneTimeWorkRequest
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.multiprocess.RemoteCoroutineWorker
import androidx.work.workDataOf
import app.session.ProcessInteractor
import app.session.ProcessManager
import app.session.SessionManager
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.nordatra.geo.producer.presentation.service.GeoRemoteWorkerService
import unnamed.Logger5 as Logger
import unnamed.NotificationConfig
import unnamed.ProducerRegistry

internal class SessionWorker(context: Context, private val workerParameters: WorkerParameters) :
    RemoteCoroutineWorker(context, workerParameters) {
    /**
     * These dependencies are read from ProducerRegistry on first use, not when the worker is
     * constructed.
     */
    private val sessionUseCase: SessionManager by lazy { provideSessionUseCase() }
    private val sessionTracker: ProcessManager by lazy { provideTracker() }
    private val workerDelay: ProcessInteractor by lazy { provideWorkerDelay() }
    private val notificationConfig: NotificationConfig by lazy { provideConfig() }

    companion object Launcher {
        fun start(
            context: Context,
            action: String,
            duration: Long,
            vararg pairs: Pair<String, *>
        ) {
            // Queues the work to run after a delay of duration milliseconds.
            enqueueWork(context, action, duration, *pairs)
        }

        fun startNow(context: Context, action: String, vararg pairs: Pair<String, *>) {
            enqueueWork(context, action, null, *pairs)
        }

        /**
         * REPLACE makes a new request for the same action replace the queued one; the tag is
         * "SessionWorker-" plus the action.
         */
        private fun enqueueWork(
            context: Context,
            action: String,
            duration: Long?,
            vararg pairs: Pair<String, *>
        ) {
            // The package and class name keys tell the remote worker which service to bind to,
            // here GeoRemoteWorkerService in this app.
            WorkManager.getInstance(context).enqueueUniqueWork(
                action,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequest.Builder(SessionWorker::class.java).setInputData(
                    workDataOf(
                        "Action" to action,
                        "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_PACKAGE_NAME" to context.packageName,
                        "androidx.work.impl.workers.RemoteListenableWorker.ARGUMENT_CLASS_NAME" to GeoRemoteWorkerService::class.java.name,
                        *pairs
                    )
                ).addTag("SessionWorker-$action")
                    .apply {
                        // A null duration marks an immediate run, which is expedited or runs as
                        // plain work once the expedited quota is spent.
                        if (duration == null) {
                            setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
                        } else {
                            setInitialDelay(duration, TimeUnit.MILLISECONDS)
                        }
                    }
                    .build()
            )
        }
    }

    override suspend fun doRemoteWork(): Result {
        val action = workerParameters.inputData.getString("Action")
        Logger.logInfo("SessionWorker", "doRemoteWork - $action")
        // The kill timer is paused for the whole session and restarted at the end, whether the
        // session failed or not.
        sessionTracker.stopKillTimer()
        var notificationDisposable: Disposable? = null
        // blockingGet holds the worker thread until the session finishes and returns the error it
        // ended with, or null.
        val throwable = sessionUseCase.startFromWork(workerParameters.inputData)
            .doOnSubscribe {
                // Show the foreground notification only if the session outlasts the configured delay
                val workerNotificationDelay = runBlocking {
                    // runBlocking is used because the doOnSubscribe callback cannot suspend.
                    workerDelay.getConfiguration().workerNotificationDelayValue
                }
                notificationDisposable = Completable.timer(workerNotificationDelay, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .onErrorComplete()
                    .subscribe {
                        Logger.logInfo("SessionWorker", "Create notification")
                        setForegroundAsync(buildNotification())
                    }
            }
            .blockingGet()
        // Disposing stops a pending timer, so with a 5000 ms delay a session that ends at 3000 ms
        // never goes to the foreground.
        notificationDisposable?.dispose()
        sessionTracker.startKillTimer()
        val notificationManager = ContextCompat.getSystemService(applicationContext, NotificationManager::class.java)
        // The notification id is cancelled even when it was never shown.
        notificationManager?.cancel(notificationConfig.notificationId)
        if (throwable == null) {
            Logger.logInfo("SessionWorker", "Session success - $action")
            return Result.success()
        } else {
            Logger.logInfo("SessionWorker", "Session fail - $action")
            return Result.failure()
        }
    }

    private fun buildNotification(): ForegroundInfo {
        // On Android Q and later, the foreground info declares the location service type; older
        // versions take only the id and notification.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ForegroundInfo(
                notificationConfig.notificationId,
                notificationConfig.notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
            )
        } else {
            ForegroundInfo(
                notificationConfig.notificationId,
                notificationConfig.notification
            )
        }
    }

    private fun provideConfig() = ProducerRegistry.sdk.notificationConfig()

    private fun provideWorkerDelay() = ProducerRegistry.sdk.locationStore

    private fun provideTracker() = ProducerRegistry.sdk.processManager()

    private fun provideSessionUseCase() = ProducerRegistry.sdk.sessionManager()
}
