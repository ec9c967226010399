/*
 * Runs one legacy backend call synchronously and folds every outcome into a WebResult code.
 * Subclasses supply the request body and the parser for result. provide appends the method path to
 * the string from IdProvider, posts the body through the HTTP client from Koin, and maps the
 * answer.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/** The answer of a legacy backend call: [code] 0 with its [data], else the error code (-1: no answer). */
class WebResult<T>(@JvmField val code: Int, @JvmField val data: T?)

/**
 * A call of the backend's legacy JSON API, made by [provide] on the caller's thread: a POST of
 * [body] as JSON to `?method=<method>`, answered `{"result": ...}` or `{"error": <code>}`.
 */
abstract class LegacyRequest<T>(private val method: String) : KoinComponent {

    protected val gson = Gson()

    protected abstract fun body(): Map<String, Any?>

    protected abstract fun parse(result: JsonElement): T

    /**
     * For example, method "user.get" gives the IdProvider string followed by
     * user/get?method=user.get. execute blocks, so provide must run off the main thread.
     */
    fun provide(): WebResult<T> = try {
        val request = Request.Builder()
            .url(get<IdProvider>().provide() + method.replace('.', '/') + "?method=" + method)
            .post(gson.toJson(body()).toRequestBody("application/json".toMediaType()))
            .build()
        get<HttpClientProvider>().get().newCall(request).execute().use { response ->
            val answer = JsonParser.parseString(response.body?.string().orEmpty()).asJsonObject
            // A missing or non-primitive error counts as 0. A non-numeric primitive throws and
            // ends in the catch.
            val error = answer.get("error")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
            // The backend error wins over the HTTP status. Without one, a failed status gives its
            // HTTP code, such as 500. A missing or null result gives code 0 with null data.
            when {
                error != 0 -> WebResult(error, null)
                !response.isSuccessful -> WebResult(response.code, null)
                else -> WebResult(0, answer.get("result")?.takeUnless { it.isJsonNull }?.let(::parse))
            }
        }
    } catch (e: Exception) {
        // Any failure, including a body that isn't a JSON object, becomes code -1 after being
        // logged.
        Logger2.error(e)
        WebResult(-1, null)
    }
}
