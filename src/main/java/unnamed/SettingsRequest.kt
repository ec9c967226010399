package unnamed

import kotlinx.serialization.Serializable

/** The settings sent together to the backend (name to value). */
@Serializable
data class SettingsRequest(val settings: Map<String, String>)
