/*
 * Runs a one-shot foreground service that forces a lock status refresh and then stops itself. The
 * companion's start launches it as a foreground service, and onCreate promotes it with a
 * notification. onStartCommand then checks the gates, and loadLockStatus calls
 * forceUpdateLockStatus on an IO coroutine before removing the notification and stopping.
 */
package org.nordatra.appusage.child.data

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppLockRepository
import unnamed.ColorIds
import unnamed.PermissionChecker2
import unnamed.PushNotificationFactory
import unnamed.StateProvider
import unnamed.StringIds

internal class UpdateLockStatusService : Service(), KoinComponent {
    /**
     * Work runs on the IO dispatcher, so the repository call stays off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO)
    private val syncUseCase: AppLockRepository by inject()
    private val notificationBuilder: PushNotificationFactory by inject()
    private val lockSettings: PermissionChecker2 by inject()
    private val lockStatusFlag: StateProvider by inject()
    private fun buildNotification(): Notification {
        // The notification is posted on the "FMK_CHANNEL_NOTIFICATIONS" channel and tinted with
        // the notification color.
        return notificationBuilder.buildNotification(
            null, ContextCompat.getString(this, StringIds.lockStatusNotificationText), "", "FMK_CHANNEL_NOTIFICATIONS",
        ).setColor(getColor(ColorIds.notificationColor)).build()
    }

    private fun loadLockStatus() {
        scope.launch {
            syncUseCase.forceUpdateLockStatus()
            // The notification is removed before stopping, so it does not stay visible after the
            // refresh ends.
            stopForeground(STOP_FOREGROUND_REMOVE)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        fun start(context: Context) {
            val startIntent = Intent(context, UpdateLockStatusService::class.java)
            // A service started this way must call startForeground soon after, which onCreate
            // does.
            context.startForegroundService(startIntent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Any failure of startForeground is swallowed here, so onStartCommand still runs without
        // the notification.
        runCatching {
            startForeground(1835, buildNotification())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Unlike the worker, this needs both ready permissions and a non-null flag before loading.
        if (lockSettings.arePermissionsReady() && lockStatusFlag.get() != null) {
            loadLockStatus()
        } else {
            stopSelf()
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY
    }
}
