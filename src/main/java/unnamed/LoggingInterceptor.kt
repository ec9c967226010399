/*
 * Supplies an OkHttp interceptor and a builder for it; the builder passes on only the Context, so
 * every other constructor option stays null.
 */
package unnamed

import android.content.Context
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes every request through unchanged; the extra options are ignored.
 */
class LoggingInterceptor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null,
) : Interceptor {

    class LoggingInterceptorBuilder(private val context: Context) {

        fun build(): LoggingInterceptor {
            return LoggingInterceptor(context)
        }
    }

    /**
     * Any IOException from proceed reaches the caller, as intercept does not catch it.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
