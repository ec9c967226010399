package unnamed

import kotlinx.serialization.Serializable

/** The backend's answer to changing one setting of the account: [success], else the [error] code. */
@Serializable
data class MonitoringConfig(
    val success: Boolean = false,
    val error: Int = 0,
)
