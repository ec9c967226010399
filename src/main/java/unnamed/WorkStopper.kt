package unnamed

import androidx.work.WorkerParameters

/**
 * Implementers supply only stopWorkWithExtras and stopWorkWithReason. The other methods delegate
 * to those two.
 */
interface WorkStopper {
    /**
     * Stops work for a given [TrackingId] with the reason code -512.
     */
    fun stopWorkSimple(workSpecId: TrackingId) {
        // -512 is the fixed reason code used when no reason is given.
        stopWorkWithReason(workSpecId, -512)
    }

    /**
     * Stops work for a given [TrackingId] and the reason the work is being stopped.
     */
    fun stopWorkForReason(workSpecId: TrackingId, reason: Int) {
        stopWorkWithReason(workSpecId, reason)
    }

    /**
     * Calls [stopWorkWithExtras] for a given [TrackingId] without runtime extras.
     */
    fun interruptWork(workSpecId: TrackingId) {
        // null means the work is stopped without runtime extras.
        stopWorkWithExtras(workSpecId, null)
    }

    /**
     * Stops work for a given [TrackingId] and with the given [WorkerParameters.RuntimeExtras]
     */
    fun stopWorkWithExtras(
        workSpecId: TrackingId,
        runtimeExtras: WorkerParameters.RuntimeExtras?
    )

    /**
     * Stops work for a given [TrackingId] and the reason the work is being stopped.
     */
    fun stopWorkWithReason(workSpecId: TrackingId, reason: Int)
}
