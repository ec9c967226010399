/*
 * Keeps one counter per method in a concurrent map; intercept adds one per call and flush logs the
 * map and empties it.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Debug interceptor that counts the API calls per method (the `method` query parameter, else the
 * path); [flush] logs the counts and starts over.
 */
class RequestsCounter : Interceptor {

    private val counts = ConcurrentHashMap<String, AtomicInteger>()

    override fun intercept(chain: Interceptor.Chain): Response {
        val url = chain.request().url
        // A request with method=task.complete counts under task.complete, while one without that
        // parameter counts under its encoded path.
        val key = url.queryParameter("method") ?: url.encodedPath
        // Counting happens before proceed, so a call that then fails is still counted.
        counts.getOrPut(key) { AtomicInteger() }.incrementAndGet()
        return chain.proceed(chain.request())
    }

    fun flush() {
        if (counts.isEmpty()) return
        Logger.withTag("RequestsCounter").log(counts.entries.joinToString { "${it.key}=${it.value.get()}" })
        // Clearing after the log line makes the next flush report only the calls made since this
        // one.
        counts.clear()
    }
}
