/*
 * Keeps shared zero-length instances so callers reuse them instead of allocating new ones.
 */
package unnamed

private val EMPTY_HOLDER = EmptyHolder(0)

private val EMPTY_LONG_ARRAY = LongArray(0)

internal fun getEmptyLongArray() = EMPTY_LONG_ARRAY
