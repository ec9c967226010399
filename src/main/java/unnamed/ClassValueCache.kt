package unnamed

object ClassValueCache {
    // Checks whether java.lang.ClassValue is available; the result is not used.
    private val useClassValue: Boolean = runCatching {
        // Class.forName throws when the class is absent, and runCatching turns that into false.
        Class.forName("java.lang.ClassValue")
        true
    }.getOrDefault(false)

    /**
     * Creates a cache whose values are computed by [computeValue] from the class used as the key.
     */
    fun <V : Any> createCache(computeValue: (Class<*>) -> V): ClassKeyedMap<V> = CI(computeValue)
}
