/*
 * These extensions write headers with f. setHeader skips null values, and setContentType uses the
 * key Wz0.a.c().
 */
package unnamed

public fun StatusSource.setContentType(contentType: SL) {
    getStatusSource().f(Wz0.a.c(), contentType.toString())
}

public fun StatusSource.setHeader(key: String, value: Any?) {
    value?.let {
        getStatusSource().f(key, it.toString())
    }
}
