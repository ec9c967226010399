/*
 * Serializable response whose isSuccess is true only when result is exactly true; a null result
 * counts as failure.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.nordatra.appusage.child.data.remote.SendAppsResponse")
data class SendAppsResponse(
    val result: Boolean?
) {
    val isSuccess: Boolean = result == true
}
