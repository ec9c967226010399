/*
 * A single suspending hook, so callers must invoke it from a coroutine.
 */
package unnamed

/** Told when the phone's ringer mode changed (RingModeBroadcastReceiver). */
interface RingModeController {
    suspend fun onRingModeChanged()
}
