/*
 * Serializable data pair whose text form is just (first, second).
 */
package unnamed

import java.io.Serializable

public data class GenericPair<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"
}
