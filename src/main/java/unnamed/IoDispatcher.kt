/*
 * A dispatcher that hands every task to the shared scheduler with the second flag set to true.
 * Plain dispatch and dispatchYield differ only in the third flag, which is true for yields.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object IoDispatcher : CoroutineDispatcher() {
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        SharedScheduler.instance.dispatchTask(block, true, false)
    }

    override fun limitedDispatcher(parallelism: Int, name: String?): CoroutineDispatcher {
        ParallelismSupport.checkParallelism(parallelism)
        // At or above the pool maximum, a limit adds no restriction, so this dispatcher is
        // returned through withName rather than wrapped by the default limited dispatcher.
        if (parallelism >= SchedulerSettings.MAX_POOL_SIZE) return ParallelismSupport.withName(this, name)
        return super.limitedDispatcher(parallelism, name)
    }

    override fun dispatchYield(context: CoroutineContext, block: Runnable) {
        SharedScheduler.instance.dispatchTask(block, true, true)
    }

    override fun toString(): String = "Dispatchers.IO"
}
