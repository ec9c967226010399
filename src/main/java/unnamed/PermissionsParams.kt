package unnamed

import java.io.Serializable

/**
 * Texts of the permission wizard screen (id 81), taken from its PermissionArguments; null keeps
 * the wizard's own text.
 */
data class PermissionsParams(
    val title: String?,
    val description: String?,
    val buttonText: String?
) : Serializable
