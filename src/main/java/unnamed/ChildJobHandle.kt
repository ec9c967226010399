/*
 * Links childJob to the inherited job as its parent, reporting child cancellations upward and
 * forwarding the parent's cancellation to childJob.
 */
package unnamed

import kotlinx.coroutines.Job

private class ChildJobHandle(
    @JvmField val childJob: JobSupport
) : JobNode(), ChildHandle {
    override val parent: Job
        get() = job

    override fun childCancelled(cause: Throwable): Boolean = job.childCancelled(cause)

    override fun onCancelled(cause: Throwable) {
        childJob.childJobCancelled(job)
    }

    override fun shouldPropagateCancellation(): Boolean = true
}
