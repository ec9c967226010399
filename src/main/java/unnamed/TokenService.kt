/*
 * Watches every HTTP answer for a replacement user token and passes it on. The answer itself is
 * returned unchanged.
 */
package unnamed

import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * The update-token interceptor of the app's HTTP client: a new user token that an answer carries
 * (`result.newToken`, as AddParentResponse reads it) is passed to the app's [TokenConsumer].
 */
interface TokenService : AppInterceptor

class TokenServiceImpl(private val tokenConsumer: TokenConsumer) : TokenService {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // A non-JSON body, non-object JSON or a read error all end as null. A missing result gives
        // null and a missing newToken gives "". Both mean there is no new token.
        val newToken = try {
            // peekBody copies up to MAX_PEEK_BYTES without consuming the body, so later readers
            // still get it. A longer body is cut at that limit, so its JSON doesn't parse and no
            // token is taken.
            val body = response.peekBody(MAX_PEEK_BYTES).string()
            JSONObject(body).optJSONObject("result")?.optString("newToken", "")
        } catch (e: Exception) {
            null
        }
        if (!newToken.isNullOrEmpty()) tokenConsumer.accept(newToken)
        return response
    }

    private companion object {
        const val MAX_PEEK_BYTES = 1024L * 1024L
    }
}
