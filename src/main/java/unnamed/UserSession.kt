/*
 * Only id and token lack defaults, so every stored or decoded session must carry both. The other
 * fields fall back to null, 0 or empty.
 */
package unnamed

import kotlinx.serialization.Serializable

/** The signed-in child account: server id and token, e-mail and the account's settings. */
@Serializable
data class UserSession(
    val id: String,
    val token: String,
    val email: Email? = null,
    val name: String? = null,
    val createdAt: Long = 0L,
    val settings: Map<String, String> = emptyMap(),
    val parentPhoneNumber: String? = null,
    val parentRegistrationTime: Long = 0L,
) {
    /**
     * Function forms of token and id, returning the same values as the properties.
     */
    fun token(): String = token
    fun getUserId(): String = id
}
