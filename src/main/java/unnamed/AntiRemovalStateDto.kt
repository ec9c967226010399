/*
 * Serializable state whose `result` field maps to isEnabled, telling whether anti-removal is on.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("org.nordatra.core.antiremoval.child.impl.data.network.AntiRemovalStateDto")
class AntiRemovalStateDto(@SerialName("result") val isEnabled: Boolean)
