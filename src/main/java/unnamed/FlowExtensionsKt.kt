package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Returns this flow as a [tv], wrapping it into an [xv] when it is not one already. */
internal fun <T> Flow<T>.asChannelFlow(): tv<T> =
    this as? tv<T> ?: xv(this)

/**
 * Runs [block] with [value] in [newContext] without dispatching, restoring the
 * thread context afterwards.
 */
internal suspend fun <T, V> withContextUndispatched(
    newContext: CoroutineContext,
    value: V,
    countOrElement: Any? = dl2.g(newContext),
    block: suspend (V) -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    val oldValue = dl2.i(newContext, countOrElement)
    // The finally restores the previous thread context whether block returns, throws or first
    // suspends.
    try {
        // Started without dispatch, so block runs on the current thread until its first
        // suspension.
        block.startCoroutineUninterceptedOrReturn(value, q92(uCont, newContext))
    } finally {
        dl2.f(newContext, oldValue)
    }
}

// TY1 and tj1 collectors are used as they are; any other collector is wrapped with the emit context.
private fun <T> FlowCollector<T>.withEmitContext(emitContext: CoroutineContext): FlowCollector<T> =
    if (this is TY1<*> || this is tj1) this else Vt2(this, emitContext)
