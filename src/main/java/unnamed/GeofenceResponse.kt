package unnamed

import kotlinx.serialization.Serializable

/** The backend's answer to sending several settings: [code] 0, and per name whether it was taken. */
@Serializable
data class GeofenceResponse(
    val code: Int = 0,
    val changes: Map<String, Boolean> = emptyMap(),
)
