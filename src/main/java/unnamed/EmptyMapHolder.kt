/*
 * Exposes one shared empty LongKeyMap instance through a read-only property.
 */
package unnamed

private val EMPTY = LongKeyMap(0, longArrayOf(), arrayOf())

val empty: LongKeyMap
    get() = EMPTY
