/*
 * Models the lock-status reply for kotlinx.serialization. Every field except result has a default,
 * so a reply that omits them decodes as a success with no lock and no lists.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of LockStatusApi: an error code (0 = success) and the lock state.
 */
@Serializable
class LockStatusResponse(
    @SerialName("result") val result: LockStatusResult,
    @SerialName("error") val error: Int = 0,
) {
    /**
     * A reply with no error field counts as successful, because error defaults to 0.
     */
    val isSuccessful: Boolean
        get() = error == 0
}

/**
 * Lock state as the parent set it: a full lock until lockedUntil (with apps excluded from it), or
 * a list of locked apps.
 */
@Serializable
class LockStatusResult(
    @SerialName("isFullLocked") val isFullLocked: Boolean = false,
    @SerialName("lockedUntil") val lockedUntil: String? = null,
    @SerialName("excludedApps") val excludedApps: List<String>? = null,
    @SerialName("lockedApps") val lockedApps: List<String>? = null,
)
