/*
 * Runs at most one session at a time, taken from the SDK session manager, as a foreground service.
 * Each start command cancels the pending kill and stop timers, records its startId and begins a
 * session if none is running. When the session completes or fails, the stopper timer is armed with
 * the latest startId. Destruction disposes any running session and restarts the process kill
 * timer.
 */
package org.nordatra.geo.producer.presentation.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.Logger5.logError
import unnamed.Logger5.logInfo
import unnamed.Logger5.logWarning
import unnamed.ProducerRegistry

internal class SessionService : Service() {

    /**
     * Non-null while a session runs; startSession checks it so that only one session runs at a
     * time.
     */
    private var sessionDisposable: Disposable? = null
    /**
     * Holds the newest startId. For example, a session begun by id 1 that finishes after id 3
     * arrives passes 3 to the stopper.
     */
    private var lastStartId: Int = -1
    private var foregroundStarted: Boolean = false

    private val sessionLifecycle by lazy { createSessionLifecycle() }
    private val sessionStopper by lazy { createSessionStopper() }
    private val sessionRequests by lazy { createSessionRequests() }
    private val foregroundInfo by lazy { createForegroundInfo() }

    private fun startSession(intent: Intent?) {
        if (sessionDisposable == null) {
            sessionDisposable = sessionRequests
                .startFromIntent(intent)
                .subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                )
                .subscribe(
                    {
                        logInfo(TAG, "Session completed successfully - ${intent?.action}")
                        sessionDisposable = null
                        sessionStopper.startTimer(
                            this@SessionService,
                            lastStartId
                        )
                    },
                    { error ->
                        logError(
                            TAG,
                            "Session completed with exception - ${error.message}"
                        )
                        sessionDisposable = null
                        sessionStopper.startTimer(
                            this@SessionService,
                            lastStartId
                        )
                    }
                )
        }
    }

    private fun startForegroundIfNeeded() {
        if (foregroundStarted) return
        try {
            startForeground(
                foregroundInfo.notificationId,
                foregroundInfo.notification
            )
            // The flag is set only after startForeground succeeds, so a failure is retried on the
            // next onCreate or onStartCommand.
            foregroundStarted = true
            logWarning(TAG, "Foreground started")
        } catch (e: Exception) {
            logWarning(TAG, "Starting foreground error - ${e.message}")
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        logInfo(TAG, "On bind for ${hashCode()}")
        // A plain Binder with no interface: binding only creates the service, as the job services
        // do before they call startService.
        return Binder()
    }

    override fun onCreate() {
        super.onCreate()
        startForegroundIfNeeded()
        logInfo(TAG, "On create for ${hashCode()}")
        sessionLifecycle.stopKillTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        logInfo(
            TAG, "On destroy for ${hashCode()}"
        )
        stopForeground(Service.STOP_FOREGROUND_REMOVE)
        // Disposing ends the subscription, so neither callback runs and no stopper timer is armed
        // for a session that was cut short.
        sessionDisposable?.dispose()
        sessionDisposable = null
        sessionLifecycle.startKillTimer()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startForegroundIfNeeded()
        logInfo(
            TAG, "On start command for ${hashCode()} with id $startId " +
                    "and intent ${intent?.action} ${intent?.extras?.keySet()?.toList()}"
        )
        lastStartId = startId
        // Both pending shutdowns are cancelled first. If a session is already running, this
        // intent's action is not processed; only its startId is kept.
        sessionLifecycle.stopKillTimer()
        sessionStopper.stopTimer()
        startSession(intent)
        // The system will not recreate the service after killing it unless start intents are still
        // pending.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        logInfo(TAG, "On unbind for ${hashCode()}")
        return super.onUnbind(intent)
    }

    companion object {

        private const val TAG = "SessionService"

        /**
         * This is the same process manager whose kill timer the job services and ConnectionService
         * also stop and start.
         */
        private fun createSessionLifecycle() = ProducerRegistry.sdk.processManager()

        private fun createSessionStopper() = ProducerRegistry.sdk.sessionStopper()

        private fun createSessionRequests() = ProducerRegistry.sdk.sessionManager()

        private fun createForegroundInfo() = ProducerRegistry.sdk.notificationConfig()
    }
}
