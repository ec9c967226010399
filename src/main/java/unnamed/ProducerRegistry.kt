/*
 * Talks to a geo producer SDK in another process over two channels: a content provider for reading
 * and setting activation, and a bound service for starting sessions. Reads and inserts go through
 * the provider's authority, which is built from the package name. Any failure there becomes a log
 * line, or ERROR on reads, rather than an exception. Each session start binds ConnectionService
 * for one call and releases it right after, so no connection is held between calls. The object
 * keeps no state between calls.
 */
package unnamed

import android.content.ComponentName
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder

/**
 * The app's entry to the geo producer SDK, which runs in its own process: activation goes through
 * the SDK's ActivationProvider, session starts through its bound ConnectionService.
 */
object ProducerRegistry {

    private const val TAG = "ProducerRegistry"

    /** The SDK side: the component built by SdkHolder.init for this process. */
    internal val sdk: app.session.AppComponent
        get() = app.session.SdkHolder.createSdk()

    private const val CONNECTION_SERVICE = "org.nordatra.geo.producer.presentation.service.ConnectionService"

    /**
     * The URI is built on each call from the package name, so the same code reaches the provider
     * of whichever application package it runs in.
     */
    private fun activationUri(context: Context): Uri =
        Uri.parse("content://${context.packageName}.ActivationProvider")

    /**
     * The SDK answers SelectionState with the ordinal of its activation state for this producer
     * id; any failure reads as ERROR.
     */
    fun readProducerState(context: Context, producerId: String): ProducerState {
        return try {
            // A null cursor from the resolver also reads as ERROR, through the trailing elvis.
            context.contentResolver.query(
                activationUri(context),
                null,
                "SelectionState",
                arrayOf(producerId),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) {
                    // The first column of the first row is an ordinal: 1 gives ACTIVATED, while 7
                    // or -1 is out of range and gives ERROR.
                    ProducerState.entries.getOrNull(cursor.getInt(0)) ?: ProducerState.ERROR
                } else {
                    ProducerState.ERROR
                }
            } ?: ProducerState.ERROR
        } catch (e: Exception) {
            Logger5.logThrowable(TAG, e)
            ProducerState.ERROR
        }
    }

    /** Hands the producer id to the SDK, which activates it. */
    fun insertProducerId(context: Context, producerId: String) {
        try {
            // The URI that insert returns is ignored; a failure shows only in the log.
            context.contentResolver.insert(
                activationUri(context),
                ContentValues().apply { put("ProducerId", producerId) }
            )
        } catch (e: Exception) {
            Logger5.logThrowable(TAG, e)
        }
    }

    /** Starts a session for the given reason; an SOS asks for realtime. */
    fun notifyReason(context: Context, isSos: Boolean, onStartReason: String) {
        withConnectionService(context) { it.startByApplication(onStartReason, isSos) }
    }

    /** Starts a session for a silent push. */
    fun registerPushId(context: Context, pushId: String, startRealtime: Boolean) {
        withConnectionService(context) { it.startByPush(pushId, startRealtime) }
    }

    /**
     * Binds ConnectionService, makes the one call and unbinds again.
     */
    private fun withConnectionService(context: Context, call: (IConnectionService) -> Unit) {
        // Binding through the application context keeps the connection independent of the caller's
        // own lifecycle.
        val appContext = context.applicationContext
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                try {
                    call(IConnectionService.Stub.asInterface(service))
                } catch (e: Exception) {
                    Logger5.logThrowable(TAG, e)
                } finally {
                    // finally unbinds even when the call throws, so each use binds once and
                    // releases its connection.
                    appContext.unbindService(this)
                }
            }

            // A disconnect needs no handling, because the connection is already released after its
            // one call.
            override fun onServiceDisconnected(name: ComponentName) = Unit
        }
        val intent = Intent().setClassName(appContext, CONNECTION_SERVICE)
        // When binding fails, the call never runs and the caller is not told; only a warning is
        // logged.
        if (!appContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            Logger5.logWarning(TAG, "ConnectionService is not available")
        }
    }
}
