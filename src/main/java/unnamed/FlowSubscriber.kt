package unnamed

import kotlin.coroutines.Continuation

/**
 * Slot taken by a collector of a flow of type [F].
 */
public abstract class FlowSubscriber<F> {
    /**
     * Returns whether this slot can be taken for [flow].
     */
    public abstract fun canCollect(flow: F): Boolean

    /**
     * Returns the continuations of the collectors of [flow] that are to be resumed.
     */
    public abstract fun getSuspendedCollectors(flow: F): Array<Continuation<Unit>>
}
