package unnamed

import androidx.work.impl.model.WorkSpec
import androidx.work.impl.constraints.ConstraintsState

/**
 * Receives state updates for a [WorkSpec].
 */
public fun interface WorkSpecStateListener {

    /**
     * Called when the [WorkSpec] state changes
     *
     * @param workSpec The [WorkSpec] being updated
     * @param state The new state
     */
    public fun onStateChanged(workSpec: WorkSpec, state: ConstraintsState)
}
