/*
 * Serializable registration reply. Code and message default to 0 and "" when absent, but token.jwt
 * must be present to decode.
 */
package geo.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegisterResponse(
    @SerialName("code") val code: Int = 0,
    @SerialName("message") val message: String = "",
    @SerialName("token") val token: Token
) {
    @Serializable
    data class Token(
        @SerialName("jwt") val jwt: String
    )
}
