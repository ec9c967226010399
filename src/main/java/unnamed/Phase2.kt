/*
 * Names a phase; its internal constructor is still callable from public inline functions.
 */
package unnamed

public class Phase2 @PublishedApi internal constructor(public val name: String) {
    override fun toString(): String {
        return "Phase('$name')"
    }
}
