/*
 * The companion creates one instance for the process. Kotlin delegation passes every execute to a
 * single-thread executor, so tasks queue in submission order.
 */
package unnamed

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The background thread that runs the chat's sync tasks one after another. */
class TaskExecutor private constructor(private val executor: Executor) : Executor by executor {
    companion object {
        private val instance = TaskExecutor(Executors.newSingleThreadExecutor())

        @JvmStatic fun getInstance(): TaskExecutor = instance
    }
}
