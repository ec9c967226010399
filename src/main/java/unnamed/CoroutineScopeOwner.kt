/*
 * Makes the owner a CoroutineScope whose context always comes from scopeContext, and also exposes
 * state, shared, channel and mutex holders.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

interface CoroutineScopeOwner : ScopeBase, CoroutineScope {
    val stateFlow: StateFlowHolder
    val sharedFlow: HttpMethod
    val channelFlow: ChannelFlowHolder
    val mutexHolder: MutexHolder
    val scopeContext: Call2

    override val coroutineContext: CoroutineContext
        get() = scopeContext.coroutineContext
}
