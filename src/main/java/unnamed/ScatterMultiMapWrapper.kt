/*
 * Lets one key hold several values in a map: a single value is stored bare, and a second put turns
 * it into a list.
 */
package unnamed

@JvmInline
internal value class ScatterMultiMapWrapper<K, V>(
    val map: cf1<K, Any>,
) {

    /**
     * Values come back in insertion order: after put a then b, pop returns a and leaves the list
     * [b], and the next pop returns b and calls map.o once the list is empty.
     */
    fun pop(key: K): V? {
        val item = map.b(key) ?: return null
        @Suppress("UNCHECKED_CAST")
        return (if (item is MutableList<*>) {
            val list = item as MutableList<V>
            val toReturn = list.removeAt(0)
            if (list.isEmpty()) {
                map.o(key)
            }
            toReturn
        } else {
            map.o(key)
            item
        }) as V
    }

    fun put(
        key: K,
        value: V,
    ) {
        // A negative index marks a free slot at its bitwise inverse
        val index = map.k(key)
        val newItem = index < 0
        val existingValue = if (newItem) null else map.c[index]
        // A stored null counts as absent, so the new value replaces it instead of starting a list.
        val toInsert: Any? = if (existingValue == null) {
            value
        } else if (existingValue is MutableList<*>) {
            @Suppress("UNCHECKED_CAST")
            val list = existingValue as MutableList<V>
            list.add(value)
            list
        } else {
            mutableListOf(existingValue, value)
        }
        if (newItem) {
            // With index -4, index.inv() gives slot 3, where both key and value are written.
            map.b[index.inv()] = key
            map.c[index.inv()] = toInsert
        } else {
            map.c[index] = toInsert
        }
    }
}
