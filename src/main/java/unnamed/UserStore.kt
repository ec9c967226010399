/*
 * Wraps the process-wide LocalBroadcastManager; these broadcasts never leave the app.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** The app's in-process broadcasts (the chat sync's results), delivered on the main thread. */
class UserStore(context: Context) {
    private val manager = LocalBroadcastManager.getInstance(context)

    fun register(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    /**
     * Pass the same receiver instance that was given to register.
     */
    fun unregister(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    /**
     * Returns whether any registered receiver matched. Delivery happens later, not during this
     * call.
     */
    fun broadcast(intent: Intent) = manager.sendBroadcast(intent)
}
