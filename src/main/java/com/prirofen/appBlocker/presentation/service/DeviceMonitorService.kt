/*
 * Runs a foreground service that repeatedly calls each MonitoringCheck on a Default-dispatcher
 * coroutine and pauses them while the screen is off. onCreate enters the foreground first. It then
 * starts monitoring if the AppBlockerKoin container is ready; otherwise it retries once after five
 * seconds and stops itself if the container is still not ready. The screen receiver writes the
 * shared mode field through setMode, and the check loop reads it on every turn. The companion's
 * wakeUp is the outside entry point: it always enqueues the starter worker, and it starts the
 * service only when it is not found running and the container is initialized.
 */
package com.prirofen.appBlocker.presentation.service

import android.app.ActivityManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder
import androidx.core.content.ContextCompat
import com.prirofen.appBlocker.presentation.worker.StarterDeviceMonitorServiceWorker
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AppUsageMonitor
import unnamed.CrashReporting
import unnamed.AppBlockerKoin
import unnamed.Logger
import unnamed.MonitorMode
import unnamed.MonitoringCheck
import unnamed.NotificationHelper
import unnamed.ScreenTimeMonitor
import unnamed.reporter

internal class DeviceMonitorService : Service(), CoroutineScope {
    private var screenReceiver: BroadcastReceiver? = null
    private var mode = MonitorMode.DEFAULT

    /**
     * The context holds a parent Job and the Default dispatcher, so launched coroutines run on
     * Default and are cancelled when the service is destroyed.
     */
    private val scope = Job() + Dispatchers.Default
    /**
     * Keyed by message text only; an entry counts as pending while its job runs, which lasts about
     * ten seconds after the message is logged.
     */
    private var pendingLogs = mutableMapOf<String, Job>()

    override fun onBind(intent: Intent?): IBinder? = null

    override val coroutineContext: CoroutineContext
        get() = scope

    override fun onCreate() {
        super.onCreate()
        logMessage("DeviceMonitorService: onCreate()")
        // Called before the container check, even on the path that may stop the service, because a
        // service started with startForegroundService must enter the foreground promptly.
        startForeground(
            NotificationHelper.getNotificationId(this),
            NotificationHelper.getNotification(this)
        )
        if (!AppBlockerKoin.isInitialized()) {
            maybeStopSelfAfterDelay()
            return
        }
        logMessage("DeviceMonitorService: Service started")
        Logger.debug("Service started")
        startMonitoring()
    }

    private fun createScreenReceiver() = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The nullable `equals` returns false for a null intent or action, so any other
            // broadcast leaves mode unchanged.
            if (intent?.action.equals(Intent.ACTION_SCREEN_OFF)) {
                setMode(MonitorMode.OFF)
                Logger.debug("Display turn off, monitoring paused")
            } else if (intent?.action.equals(Intent.ACTION_SCREEN_ON)) {
                setMode(MonitorMode.DEFAULT)
                Logger.debug("Display turn on, monitoring unpause")
            }
        }
    }

    private fun startMonitoring() {
        registerScreenReceiver()
        val checks = listOf(AppUsageMonitor(), ScreenTimeMonitor())
        launchMonitoringChecks(checks)
    }

    private fun registerScreenReceiver() {
        screenReceiver = createScreenReceiver()
        // Screen on/off broadcasts are delivered only to receivers registered at runtime, which is
        // why this is not declared statically.
        registerReceiver(screenReceiver, IntentFilter(Intent.ACTION_SCREEN_ON).apply {
            addAction(Intent.ACTION_SCREEN_OFF)
        })
    }

    private fun maybeStopSelfAfterDelay() {
        launch {
            // Only one retry is made. On success, notify with the same id replaces the
            // notification posted in onCreate, and monitoring starts as it would from onCreate.
            delay(5000)
            if (!AppBlockerKoin.isInitialized()) {
                logMessage("DeviceMonitorService: Koin is not initialized, make stopSelf()")
                stopSelf()
            } else {
                logMessage("DeviceMonitorService: Koin initialized after delay, update notification() and init()")
                updateNotification()
                startMonitoring()
            }
        }
    }

    private fun launchMonitoringChecks(checks: List<MonitoringCheck>) {
        launch {
            // The checks run in list order. When mode is inactive, the loop still sleeps for
            // mode.delayMillis(). The loop ends only when the scope is cancelled in onDestroy, at
            // the next suspension such as delay.
            while (true) {
                if (mode.isActive()) {
                    checks.forEach { it.check(this@DeviceMonitorService) }
                }
                delay(mode.delayMillis())
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.debug("Service started from ${intent?.getStringExtra("referer")}")
        // The system will not recreate the service after its process is killed, so a restart has
        // to come through wakeUp.
        return START_NOT_STICKY
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.debug("Service stopped")
        screenReceiver?.let {
            unregisterReceiver(it)
        }
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // Cancels the scope's Job, stopping the check loop and any pending delayed start. Log jobs
        // from logWithTtl use their own IO scope and are not cancelled here.
        cancel()
        super.onDestroy()
    }

    private fun updateNotification() {
        (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).notify(
            NotificationHelper.getNotificationId(this),
            NotificationHelper.getNotification(this)
        )
    }

    fun setMode(newMode: MonitorMode) {
        // Repeated identical transitions are logged once per window. For example, "from DEFAULT to
        // OFF" at 0 s and again at 4 s logs once, while a third occurrence at 12 s logs again.
        logWithTtl("DeviceMonitorService", "change mode from $mode to $newMode")
        mode = newMode
    }

    fun logWithTtl(tag: String, message: String) {
        // The tag is not part of the key, so the same text under different tags is still
        // suppressed while its job is active.
        val pendingJob = pendingLogs[message]
        if (pendingJob != null && pendingJob.isActive) return
        // The ten-second delay keeps the job active after logging; that active job is what marks
        // the message as pending.
        pendingLogs[message] = CoroutineScope(Dispatchers.IO).launch {
            Logger.withTag(tag).log(message)
            delay(10000)
        }
    }

    companion object {
        private fun logMessage(message: String) {
            try {
                // Reporter failures are printed and swallowed, so logging never throws into
                // onCreate or wakeUp.
                CrashReporting.reporter.log(message)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }

        @JvmStatic
        fun wakeUp(context: Context, ar: String) {
            logMessage("DeviceMonitorService: wakeUp from $ar")
            // Enqueued on every call, whether or not the service is already running.
            StarterDeviceMonitorServiceWorker.enqueue(context)
            if (!isServiceRunning(context)) {
                val startServiceIntent: Intent
                try {
                    if (AppBlockerKoin.isInitialized()) {
                        startServiceIntent = Intent(context, DeviceMonitorService::class.java).apply {
                            putExtra("referer", ar)
                        }
                        ContextCompat.startForegroundService(context, startServiceIntent)
                    } else {
                        logMessage("DeviceMonitorService: wakeUp, koin is not initialized")
                        Logger.warn("Koin is not Initialize, service not started")
                    }
                } catch (e: Exception) {
                    Logger.debug("Impossible to start ${e.stackTrace}")
                }
            }
        }

        private fun isServiceRunning(context: Context): Boolean {
            val manager = context.getSystemService(ACTIVITY_SERVICE) as ActivityManager
            try {
                // Since Android 8, getRunningServices reports only the caller's own services,
                // which is enough for this class-name match.
                for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
                    if (DeviceMonitorService::class.java.name == service.service.className) {
                        return true
                    }
                }
                return false
            } catch (ex: Exception) {
                // A failed query is treated as "running", so wakeUp then skips starting the
                // service.
                return true
            }
        }

        /**
         * @return Boolean true if the app process is foreground or visible,
         * otherwise whether the device is locked via lockscreen
         */
        fun isDeviceLocked(context: Context): Boolean {
            val myProcess = ActivityManager.RunningAppProcessInfo()
            // Fills importance for the calling process. A foreground or visible process returns
            // true before the keyguard is consulted.
            ActivityManager.getMyMemoryState(myProcess)
            val importance = myProcess.importance
            if (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE
            ) {
                return true
            }
            val myKM = context.getSystemService(KEYGUARD_SERVICE) as KeyguardManager
            return myKM.isKeyguardLocked
        }
    }
}
