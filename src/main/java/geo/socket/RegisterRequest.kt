/*
 * Serializable registration payload carrying a user key, app info with an app SHA-1 value, and a
 * role, using snake_case serial names.
 */
package geo.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RegisterRequest(
    @SerialName("external_user_key")
    val externalUserKey: String,
    @SerialName("app_info")
    val appInfo: AppInfo,
    val role: String
) {
    @Serializable
    data class AppInfo(
        @SerialName("app_sha1")
        val appSha1: String
    )
}
