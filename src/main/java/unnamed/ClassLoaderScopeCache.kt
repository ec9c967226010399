/*
 * Caches one scope per class loader through weak references, so a scope can be collected and
 * rebuilt later; concurrent callers converge on whichever scope was stored first.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

private val cache: ConcurrentMap<JD2, WeakReference<tT1>> = ConcurrentHashMap()

internal fun Class<*>.getScopeFor(): tT1 {
    val classLoader = IM1.j(this)
    val key = JD2(classLoader)
    val ref = cache[key]
    if (ref != null) {
        ref.get()?.let { return it }
        cache.remove(key, ref)
    }
    val classLoaderScope = tT1.c.a(classLoader)
    try {
        // Retries when the stored reference was already cleared, removing only that exact stale
        // entry before trying again.
        while (true) {
            val existing = cache.putIfAbsent(key, WeakReference(classLoaderScope))
            if (existing == null) return classLoaderScope
            val existingScope = existing.get()
            if (existingScope != null) return existingScope
            cache.remove(key, existing)
        }
    } finally {
        key.a(null)
    }
}
