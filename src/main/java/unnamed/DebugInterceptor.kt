/*
 * An OkHttp interceptor that logs the request line before passing it on and the response code
 * afterwards. Each log is tagged with the base URL, read on every call.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

/** Debug builds only: logs each call of a service (method, URL, answer code) under its base URL. */
class DebugInterceptor(private val getBaseUrl: ResultProvider<String>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val log = Logger.withTag("Api " + getBaseUrl.provide())
        log.d("--> ${request.method} ${request.url}")
        // If proceed throws, only the request line is logged and the exception propagates.
        val response = chain.proceed(request)
        log.d("<-- ${response.code} ${request.url}")
        return response
    }
}
