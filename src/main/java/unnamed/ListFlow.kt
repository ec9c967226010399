/*
 * A Flow that can also be read at once as a List; its collect never returns normally.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface ListFlow<T> : Flow<T> {
    fun toList(): List<T>

    override suspend fun collect(collector: FlowCollector<T>): Nothing
}
