/*
 * Keeps result as raw JSON and decodes the user part only when asked.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * The backend's answer to registering and to reading the account: `error` 0 and the user's data in
 * `result` (the account with its token, and the rest that other readers such as the to-dos take);
 * any other `error` is a refusal.
 */
@Serializable
data class UserResponse(
    val error: Int = 0,
    @SerialName("result")
    val data: JsonObject? = null,
) {
    /**
     * Decoded again on every read, and user reads it too. A result that doesn't fit UserResult's
     * serializer throws from this getter.
     */
    val result: UserResult?
        get() = data?.let { userDataJson.decodeFromJsonElement(UserResult.serializer(), it) }

    val user: User?
        get() = result?.user
}

/**
 * ignoreUnknownKeys lets through the fields of result that UserResult doesn't declare.
 */
private val userDataJson = Json { ignoreUnknownKeys = true }
