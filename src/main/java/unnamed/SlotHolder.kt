/*
 * Holds an optional scope provider and content lambda, both read-only from outside.
 */
package unnamed

internal class SlotHolder {
    var scopeProvider: ScopeProvider? = null
        private set

    var content: ThreeArgFunction<String, Composer2, Int, Unit>? = null
        private set
}
