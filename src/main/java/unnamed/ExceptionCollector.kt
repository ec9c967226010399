/*
 * Flow collector that rethrows its stored exception on any emitted value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ExceptionCollector(@JvmField val exception: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw exception
}
