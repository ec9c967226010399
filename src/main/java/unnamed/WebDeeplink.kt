/*
 * Immutable deeplink data; each instance gets a random UUID id unless one is given.
 */
package unnamed

import java.util.UUID

data class WebDeeplink(
    val value: String,
    val media: String?,
    val campaign: String?,
    val isDeferred: Boolean,
    val adSet: String?,
    val email: String?,
    val network: String?,
    val id: UUID = UUID.randomUUID(),
)
