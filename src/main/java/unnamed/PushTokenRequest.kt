/*
 * Sends both tokens as the request body, reads the result as a Boolean and turns the answer into a
 * Result.
 */
package unnamed

import com.google.gson.JsonElement

/** Hands the backend this device's push token ([pushToken]) for the account of [token]. */
class PushTokenRequest(private val token: String, private val pushToken: String) :
    LegacyRequest<Boolean>("user.setPushToken") {
    override fun body() = mapOf("token" to token, "pushToken" to pushToken)
    /**
     * The parsed value becomes answer.data; execute counts only code 0 with data true as success,
     * so false or any other code is a failure carrying the code.
     */
    override fun parse(result: JsonElement) = result.asBoolean

    /** Sends it on the caller's thread: a success when the backend took the token. */
    fun execute(): Result<Unit> = provide().let { answer ->
        if (answer.code == 0 && answer.data == true) Result.success(Unit)
        else Result.failure(IllegalStateException("push token not taken: ${answer.code}"))
    }
}
