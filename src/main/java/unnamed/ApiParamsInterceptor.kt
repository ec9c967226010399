/*
 * Appends the query parameters supplied by apiParamsProvider to every request that passes through
 * this OkHttp interceptor, keeping any value the URL already has for that key, then sends the
 * rebuilt request on down the chain.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response

class ApiParamsInterceptor(
    private val apiParamsProvider: RequestParamsSource,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val builder = request.url.newBuilder()
        // only parameters the request does not carry yet are added
        apiParamsProvider.buildParams().forEach {
            if (request.url.queryParameter(it.key) == null) {
                builder.addQueryParameter(it.key, it.value)
            }
        }

        request = request.newBuilder()
            .url(builder.build())
            .build()

        return chain.proceed(request)
    }
}
