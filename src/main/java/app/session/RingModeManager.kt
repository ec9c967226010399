/*
 * Registers one receiver for ringer mode change broadcasts and unregisters it. A flag makes repeat
 * calls log a warning instead of registering twice. Failures are logged, not thrown.
 */
package app.session

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import org.nordatra.geo.producer.presentation.receiver.RingModeReceiver
import unnamed.Logger5
import unnamed.describe

internal class RingModeManager(private val context: Context) {

    companion object {
        private const val tag = "RingModeManager"

        private fun createReceiver() = RingModeReceiver()
    }

    private var registered = false
    /**
     * A lazy single instance, so unregistering gets the same object that was registered.
     */
    private val receiver by lazy { createReceiver() }

    fun subscribe() {
        val version = android.os.Build.VERSION.SDK_INT
        if (!registered) {
            try {
                // From API 33 a runtime receiver must state whether it is exported; exported lets
                // the system broadcast reach it.
                if (version >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(receiver, IntentFilter("android.media.RINGER_MODE_CHANGED"), Context.RECEIVER_EXPORTED)
                } else {
                    context.registerReceiver(receiver, IntentFilter("android.media.RINGER_MODE_CHANGED"))
                }
                // Set only after success, so a failed registration can be retried.
                registered = true
                Logger5.logInfo(tag, "Subscribed")
            } catch (e: Exception) {
                Logger5.logWarning(tag, "Not subscribed - ${e.describe()}")
            }
        } else {
            Logger5.logWarning(tag, "Not subscribed - receiver already registered")
        }
    }

    fun unsubscribe() {
        if (registered) {
            try {
                context.unregisterReceiver(receiver)
                // Stays true if unregistering throws, so a later call tries again.
                registered = false
                Logger5.logInfo(tag, "Unsubscribed")
            } catch (e: Exception) {
                Logger5.logWarning(tag, "Not unsubscribed - ${e.describe()}")
            }
        } else {
            Logger5.logWarning(tag, "Not unsubscribed - receiver already unregistered")
        }
    }
}
