package unnamed

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.nordatra.app.presentation.receivers.UpdateConfigReceiver
import org.nordatra.app.presentation.receivers.UpdateWarningsReceiver
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * GeoSessionExtensionProvider — while real-time mode is on, periodically asks for a
 * warnings update; on [onPause] it refreshes the push token state, the lock status,
 * the warnings and the config, and sends the FCM token to the server.
 */
class GeoSessionExtensionProvider(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
) : SuspendActions {

    // ── Lazy Koin dependency container ────────────────────────────────────────
    private val koinLazy: Lazy<Koin> = lazy { GlobalContext.get() }
    /**
     * The Application's Koin of this process, looked up on first use, so constructing this class
     * needs no Koin yet.
     */
    private fun getKoin(): Koin = koinLazy.value

    // ── Coroutine scope and polling job ──────────────────────────────────────
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    private var pollingJob: kotlinx.coroutines.Job? = null

    // ── Suspend FP-interface callbacks ────────────────────────────────────────

    /**
     * Restarts the polling loop: asks for a warnings update, then waits
     * [POLL_INTERVAL_MS] before the next one, until the job is cancelled.
     */
    override suspend fun onRealTimeOn() {
        // Cancelling first means repeated calls never leave two polling loops running.
        pollingJob?.cancel()
        pollingJob = scope.launch {
            // The loop ends only when the job is cancelled, which takes effect at the delay.
            while (true) {
                sendWarningsUpdate()
                delay(POLL_INTERVAL_MS)
            }
        }
    }

    /** Cancels the polling job, if any. */
    override suspend fun onStop() {
        pollingJob?.cancel()
        pollingJob = null
    }

    /**
     * Runs the URL check and, when a user is present, updates the push token validity,
     * the lock status, the warnings and the config, then sends the FCM token.
     */
    override suspend fun onPause() {
        getKoin().get<UrlChangeChecker>().check()
        val lockStatusUpdater: LockStatusUpdater = getKoin().get()
        val styleMarker: StyleMarker = getKoin().get()
        // Without a user, nothing runs after the URL check.
        val user: UserSession = styleMarker.get() ?: return

        updatePushTokenValidity(getKoin())
        lockStatusUpdater.sendUsageData(context)
        lockStatusUpdater.updateLockStatus(context, false)
        sendWarningsUpdate()
        sendConfigUpdate()
        refreshFcmToken(user)
    }

    /** Cancels the polling job, if any. */
    override suspend fun onResume() {
        // Resuming also stops polling; only onRealTimeOn starts it again.
        pollingJob?.cancel()
        pollingJob = null
    }

    // ── Broadcast helpers ─────────────────────────────────────────────────────

    /** Synchronized broadcast to [UpdateWarningsReceiver]. */
    @Synchronized
    private fun sendWarningsUpdate() {
        context.sendBroadcast(Intent(context, UpdateWarningsReceiver::class.java))
    }

    /** Broadcasts to [UpdateConfigReceiver]. */
    private fun sendConfigUpdate() {
        context.sendBroadcast(Intent(context, UpdateConfigReceiver::class.java))
    }

    // ── Push token validity ───────────────────────────────────────────────────

    /**
     * Reads the stored "last token validity update" timestamp (in seconds). If more than
     * an hour has passed, or the timestamp lies in the future, asks [ConfigSource] whether
     * the token is valid and writes the result to the UserContentProvider
     * ("hasNotActualDeviceToken"), then stores the current time.
     */
    private fun updatePushTokenValidity(koin: Koin) {
        val prefs2 = context.getSharedPreferences("last_token_validity_state_update", Context.MODE_PRIVATE)
        val lastUpdate = prefs2.getLong("key_last_update_token_timestamp", 0L)
        val nowSeconds = System.currentTimeMillis() / 1000L
        // This skips only while 0 to 3600 seconds have passed. For example, stored 1000 and now
        // 4600 is skipped, but now 4601 runs. A stored time in the future also runs, and so does
        // the first call, because 0 is stored.
        if (nowSeconds - lastUpdate <= 3600L && nowSeconds - lastUpdate >= 0L) return  // not due yet

        try {
            val configSource: ConfigSource = koin.get()
            val isValid: Boolean = configSource.load().subscribeOn(Schedulers.io()).blockingGet()
            setHasNotActualDeviceToken(if (isValid) "0" else "1")
            // The timestamp is saved only after the check succeeds, so after a failure the next
            // pause tries again.
            prefs2.edit().putLong("key_last_update_token_timestamp", nowSeconds).apply()
        } catch (e: Exception) {
            Logger.withTag("GeoSessionExtensionRepository").e(e, "updatePushTokenValidityStatus error")
        }
    }

    /** Writes the hasNotActualDeviceToken flag to UserContentProvider ("settings"). */
    private fun setHasNotActualDeviceToken(value: String) {
        val uri = Uri.parse("content://global.kidsy.app.UserContentProvider/settings")
        context.contentResolver.update(uri, ContentValues().apply {
            put("hasNotActualDeviceToken", value)
        }, null, null)
    }

    // ── FCM token ─────────────────────────────────────────────────────────────

    /**
     * Reads the FCM token from the FcmTokenContentProvider, sends it to the server with
     * [PushTokenRequest] and, on success, updates the provider with empty values.
     */
    @SuppressLint("Recycle")
    private fun refreshFcmToken(user: UserSession) {
        val fcmProviderUri = Uri.parse("content://global.kidsy.app.FcmTokenContentProvider")
        val cursor = context.contentResolver.query(fcmProviderUri, null, null, null, null) ?: return
        // With no rows this stays empty and nothing is sent. A null column value makes the !!
        // throw, which the catch below logs.
        var terminate: String? = ""
        try {
            if (cursor.moveToFirst()) {
                terminate = cursor.getString(0)
            }
        } catch (e: CursorIndexOutOfBoundsException) {
            Logger.withTag("GeoSessionExtensionRepository").e(e)
        } finally {
            try { cursor.close() } catch (e: Exception) {
                Logger.withTag("GeoSessionExtensionRepository").e(e)
            }
        }
        try {
            if (terminate!!.isNotEmpty()) {
                if (PushTokenRequest(user.token, terminate).execute().isSuccess) {
                    // The provider is updated only after a successful request.
                    context.contentResolver.update(fcmProviderUri, ContentValues(), null, null)
                }
            }
        } catch (e: Exception) {
            Logger.withTag("GeoSessionExtensionRepository").e(e)
        }
    }

    companion object {
        /**
         * One minute between warnings broadcasts.
         */
        private const val POLL_INTERVAL_MS = 60000L
    }
}
