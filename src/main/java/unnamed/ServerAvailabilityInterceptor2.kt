/*
 * Wraps each HTTP call, logs failures and reports server trouble to an availability checker before
 * passing the response on. An IOException is logged, noted in crash reports, reported with code 0
 * and then rethrown. Any other exception is only recorded and rethrown. A status of 500 or higher
 * is reported with its code, and every returned response is rebuilt around its own body.
 */
package unnamed

import java.io.IOException
import unnamed.HttpResponseBody.Companion.toResponseBody

internal class ServerAvailabilityInterceptor2(
    serverAvailabilityProblemsLoggerGetter: ResultProvider<ServerAvailabilityChecker>
) : RequestInterceptor {

    private val serverAvailabilityLogger: ResultProvider<ServerAvailabilityChecker> = serverAvailabilityProblemsLoggerGetter

    @Throws(IOException::class)
    override fun intercept(chain: HttpInterceptor.Chain): HttpResponse {
        val request = chain.request()
        val url = request.url()
        // Null when the URL has no `method` query parameter; it is passed to the checker as is.
        val method = url.queryParameter("method")
        val response = try {
            chain.proceed(chain.request())
        } catch (e: IOException) {
            Logger.Default.tag("FailedRequest").log(e, "Can't send request")
            CrashReporter.log("Can't execute ${request.method()} request: $url")
            serverAvailabilityLogger.provide().reportFailure(0, e,method, url.toString())
            throw e
        } catch (e: Exception) {
            CrashReporter.recordException(Exception("Can't send request to $url"))
            throw e
        }
        // The body is passed on unread, so it reaches the caller intact.
        val responseBody = response.body()
        val contentType = responseBody?.contentType()
        if (response.code() >= 500) {
            serverAvailabilityLogger.provide().reportFailure(response.code(),null, method, url.toString())
        }
        // The original body is kept as it is and passed on in the rebuilt response
        val mediaType = contentType
        // When the response has no body, an empty one with no media type takes its place.
        val body = responseBody ?: "".toResponseBody(mediaType)
        return response.newBuilder()
            .body(body)
            .build()
    }
}
