/*
 * Declares keyed value lookup, with a shared default instance from CompositionScopes.
 */
package unnamed

interface CompositionLocalScope {

    fun <T> get(key: CompositionKey<T>): T

    companion object {
        internal val implementation: CompositionLocalScope =
            CompositionScopes.create()
    }
}
