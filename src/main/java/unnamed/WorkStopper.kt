package unnamed

import androidx.work.WorkerParameters
import androidx.work.impl.StartStopToken

/**
 * Implementers supply only stopWorkWithExtras and stopWorkWithReason. The other methods delegate
 * to those two.
 */
interface WorkStopper {
    /**
     * Stops work for a given [StartStopToken] with the reason code -512.
     */
    fun stopWorkSimple(workSpecId: StartStopToken) {
        // -512 is the fixed reason code used when no reason is given.
        stopWorkWithReason(workSpecId, -512)
    }

    /**
     * Stops work for a given [StartStopToken] and the reason the work is being stopped.
     */
    fun stopWorkForReason(workSpecId: StartStopToken, reason: Int) {
        stopWorkWithReason(workSpecId, reason)
    }

    /**
     * Calls [stopWorkWithExtras] for a given [StartStopToken] without runtime extras.
     */
    fun interruptWork(workSpecId: StartStopToken) {
        // null means the work is stopped without runtime extras.
        stopWorkWithExtras(workSpecId, null)
    }

    /**
     * Stops work for a given [StartStopToken] and with the given [WorkerParameters.RuntimeExtras]
     */
    fun stopWorkWithExtras(
        workSpecId: StartStopToken,
        runtimeExtras: WorkerParameters.RuntimeExtras?
    )

    /**
     * Stops work for a given [StartStopToken] and the reason the work is being stopped.
     */
    fun stopWorkWithReason(workSpecId: StartStopToken, reason: Int)
}
