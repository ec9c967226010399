/*
 * Forwards each emitted value downstream inside emitContext through withContextUndispatched. It
 * builds the thread-context state and the emitting lambda once at construction, so every emit
 * reuses them.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

private class UndispatchedCollector<T>(
    downstream: FlowCollector<T>,
    private val emitContext: CoroutineContext,
) : FlowCollector<T> {
    private val threadContextState: Any? = threadContextState(emitContext)
    private val emitRefCollector: suspend (T) -> Unit = { downstream.emit(it) }

    override suspend fun emit(value: T) {
        emitContext.withContextUndispatched(value, threadContextState, emitRefCollector)
    }
}
