package unnamed

import java.util.concurrent.ConcurrentHashMap

// Lookup results for serializers, keyed by the type arguments they were requested for
private class TypeArgumentsCacheEntry<T> {
    /**
     * ConcurrentHashMap allows lookups from several threads; failed lookups are kept as Result
     * too.
     */
    val serializers: ConcurrentHashMap<List<TypeWrapper>, Result<KSerializer<T>>> = ConcurrentHashMap()
}
