package unnamed

import kotlinx.serialization.Serializable

/** The account as the server sends it; each setting is a map holding at least "value". */
@Serializable
data class User(
    val id: String,
    val name: String? = null,
    val createdAt: String = "",
    val settings: Map<String, Map<String, String>> = emptyMap(),
)
