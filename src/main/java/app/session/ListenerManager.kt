/*
 * Holds at most one tracking listener and forwards step updates to it as TrackingData built from
 * the event's date, count and daily count. When no listener is set, an update does nothing.
 * Remote-call failures are logged instead of being thrown.
 */
package app.session

import android.os.RemoteException
import unnamed.Logger5
import unnamed.TrackingData
import unnamed.TrackingListener

class ListenerManager {

    private var listener: TrackingListener? = null

    /**
     * Passing null detaches the current listener, which makes later updates do nothing.
     */
    fun setListener(listener: TrackingListener?) {
        this.listener = listener
    }

    fun sendUpdate(task: TrackingEvent.Steps) {
        try {
            listener?.onStepsUpdated(
                TrackingData(
                    dateMillis = task.date.time,
                    stepCount = task.count.toInt(),
                    stepCountPerDay = task.countOfCurrentDay
                )
            )
        } catch (e: RemoteException) {
            // Only RemoteException is caught here, so any other exception from the listener
            // reaches the caller.
            Logger5.logWarning(TAG, e.message)
        }
    }

    fun hasListener(): Boolean {
        return listener != null
    }

    companion object {
        private const val TAG = "ListenerManager"
    }
}
