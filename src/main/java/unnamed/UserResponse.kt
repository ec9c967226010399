package unnamed

import kotlinx.serialization.Serializable

/**
 * The backend's answer to registering and to reading the account: `error` 0 and the account with
 * its token in `result`; any other `error` is a refusal.
 */
@Serializable
data class UserResponse(
    val error: Int = 0,
    val result: UserResult? = null,
) {
    val user: User?
        get() = result?.user
}
