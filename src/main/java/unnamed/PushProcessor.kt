/*
 * The distributor broadcasts each push through one shared flow. Every processor subscribes in its
 * constructor, keeps only the pushes its accepts admits and runs processPush on them in its own
 * scope. Pushes sent before a processor is built are not replayed to it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

typealias Scope = CoroutineScope

/** Hands every push that arrives to the processors listening to it. */
class PushDistributor {
    /**
     * There is no replay and there are 16 extra buffer slots, so tryEmit succeeds while slow
     * collectors leave room, and fails once 16 pushes are waiting.
     */
    private val flow = MutableSharedFlow<PushMessage>(extraBufferCapacity = 16)

    val pushes: SharedFlow<PushMessage> = flow

    fun distribute(push: PushMessage) {
        // tryEmit never suspends, and its Boolean result is not checked here.
        flow.tryEmit(push)
    }
}

/** Processes, in [scope], the pushes of the distributor that it accepts. */
abstract class PushProcessor(scope: Scope, pushDistributor: PushDistributor) {

    /**
     * Collection starts as soon as the object is built and lasts as long as scope; pushes are
     * handled one after another, so a slow processPush delays the next.
     */
    init {
        pushDistributor.pushes
            .filter { accepts(it) }
            .onEach { processPush(it) }
            .launchIn(scope)
    }

    abstract fun accepts(push: PushMessage): Boolean

    abstract suspend fun processPush(push: PushMessage)
}

/** Debug lines of a feature under their own tag. */
object DebugLog {
    fun tag(tag: String): TaggedLogger = Logger.forTag(tag)
}
