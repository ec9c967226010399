/*
 * Supplies an optional string map per accessibility role; the nested default returns an empty map.
 */
package unnamed

import androidx.compose.ui.semantics.Role

interface RoleMapProvider {

    suspend fun getRoleMap(role: Role): Map<String, String>?

    class EmptyRoleMapProvider : RoleMapProvider {
        override suspend fun getRoleMap(role: Role): Map<String, String>? = emptyMap()
    }
}
