/*
 * Ties flow collection to a LifecycleOwner. Collection starts each time the owner reaches STARTED
 * and is cancelled when it drops below, all inside lifecycleScope, which ends when the owner is
 * destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/** Collects the flow while owner is at least started. */
fun <T> Flow<T>.observe(owner: LifecycleOwner, action: (T) -> Unit): Job =
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // After each stop and start, a cold flow restarts from its beginning, while a hot flow
            // skips whatever it emitted during the stop.
            collect { action(it) }
        }
    }

/** Collects the flow into [collector] while owner is at least started. */
fun <T> Flow<T>.collectWithLifecycle(owner: LifecycleOwner, collector: FlowCollector<T>): Job =
    owner.lifecycleScope.launch {
        // Cancelling the returned Job stops the repeating collection for good.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect(collector)
        }
    }
