/*
 * Wraps a qk0 flow in a DistinctFlow so that equal consecutive values are dropped, without
 * wrapping twice: an na2 comes back unchanged.
 */
package unnamed

internal object DistinctUtils {

    private val identityKeySelector: (e: Any?) -> Any? = { it }
    private val identityAreEquivalent: (oldKey: Any?, newKey: Any?) -> Boolean = { old, new -> old == new }

    fun <T> distinctUntilChanged(flow: qk0<T>): qk0<T> {
        if (flow is na2<*>) return flow
        return distinctUntilChangedWith(flow, identityKeySelector, identityAreEquivalent)
    }

    private fun <T> distinctUntilChangedWith(
        flow: qk0<T>,
        keySelector: (T) -> Any?,
        areEquivalent: (Any?, Any?) -> Boolean
    ): qk0<T> {
        if (flow is DistinctFlow<*>) {
            // These are reference checks. A DistinctFlow is reused only when it holds these very
            // lambda instances, so an equal but separate lambda gets a new wrapper.
            if (flow.keySelector === keySelector && flow.areEquivalent === areEquivalent) {
                return flow
            }
        }
        return DistinctFlow(flow, keySelector, areEquivalent)
    }
}
