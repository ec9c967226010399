/*
 * Wraps GeoProducerPreferences to clear it or check for a stored string.
 */
package app.session

class StorageAccessor(private val storage: GeoProducerPreferences) {
    fun clear() {
        storage.clear()
    }
    val  isEmpty: Boolean
        get() = storage.loadStoredString() == null
}
