package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Предотвращает параллельный запуск одного действия из нескольких мест в приложении
 */
class ActionUnparallelizer<T>(
    private val scope: CoroutineScope
) {

    private var job: Deferred<Result<T>>? = null
    private val mutex = Mutex()

    /**
     * Выполнение блока кода
     *
     * @param launchStrategy [LaunchStrategy.IGNORE_IF_ALREADY_STARTED] - не выполнять если уже выполняется.
     * [LaunchStrategy.SCHEDULE] - выполнить только после окончания текущей операции
     * @param action блок кода
     */
    suspend fun runUnparallelized(
        launchStrategy: LaunchStrategy = LaunchStrategy.IGNORE_IF_ALREADY_STARTED,
        action: suspend () -> Result<T>
    ): Result<T> {
        // The lock makes reading and replacing job one atomic step. The await happens after the
        // lock is released, so waiting callers do not block others.
        val deferred = mutex.withLock {
            val currentJob = job
            val newJob = when {
                currentJob == null || !currentJob.isActive -> scope.async { action() }
                else -> when (launchStrategy) {
                    // The caller shares the running job's result and does not run its own action.
                    LaunchStrategy.IGNORE_IF_ALREADY_STARTED -> currentJob
                    // Storing this chained job makes the next SCHEDULE call wait for it as well,
                    // so actions run in call order.
                    LaunchStrategy.SCHEDULE -> scope.async {
                        currentJob.await()
                        action()
                    }
                }
            }
            job = newJob
            newJob
        }
        return deferred.await()
    }
}
