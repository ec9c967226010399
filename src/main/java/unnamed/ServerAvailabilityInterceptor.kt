/*
 * Passes each request through and reports failures to a lazily obtained checker: network
 * exceptions while online with code 0, and non-success responses with their HTTP code. Both
 * reports carry the method query parameter and the URL.
 */
package unnamed

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ServerAvailabilityInterceptor(
    private val serverAvailabilityProblemsLoggerGetter: () -> ServerAvailabilityChecker
) : AppInterceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val url = request.url
        // Null when the URL has no method parameter.
        val method = url.queryParameter("method")
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            // Exceptions while offline are rethrown without reporting.
            if (NetworkStatus.isOnline()) serverAvailabilityProblemsLoggerGetter().reportFailure(0, e, method, url.toString())
            throw e
        }
        val body = response.body
        // bytes() consumes the body, so a copy is rebuilt from its bytes (binary bodies stay
        // intact). A missing body becomes empty.
        val sourceBody = body?.bytes()
        val cloned = ResponseBody.create(response.body?.contentType(), sourceBody ?: ByteArray(0))

        if (!response.isSuccessful) {
            serverAvailabilityProblemsLoggerGetter()
                .reportFailure(response.code, null, method, url.toString())
            // The original response is closed after its body was read; the rebuilt response
            // returned below still carries the copied body.
            response.close()
        }

        return response.newBuilder().body(cloned).build()
    }
}
