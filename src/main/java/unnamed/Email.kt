/*
 * Serializable pair of an email address and its confirmation flag, written under a fixed serial
 * name.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.nordatra.authentication.domain.entity.Email")
data class Email(
    val value: String,
    val isConfirmed: Boolean
)
