/*
 * Lets the presenter close the sheet or send the stop broadcast.
 */
package unnamed

/** The "stop listening" sheet shown to the child while the parent listens to the sound around. */
interface ListeningStopView : Lifecycle {
    fun close()
    fun sendStoppedBroadcast()
}
