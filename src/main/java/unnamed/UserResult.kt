/*
 * Serializable response pairing a user, read from the JSON key userData, with a token.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.nordatra.authentication.data.network.response.UserResult")
data class UserResult(
    @SerialName("userData")
    val user: User,
    val token: String
)
