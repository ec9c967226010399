/*
 * Copies another CreationExtras' entries into the inherited map when constructed, then lets put2
 * add entries that get reads back by typed key.
 */
package unnamed

class MutableExtras(
    initialExtras: CreationExtras = CreationExtras.Empty,
) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    override fun <T> get(key: CreationExtras.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return map[key] as T?
    }

    fun <T> put2(key: CreationExtras.Key<T>, value: T) {
        map[key] = value
    }
}
