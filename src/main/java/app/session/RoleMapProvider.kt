package app.session

import geo.socket.UserRole

/**
 * Request headers for a role.
 */
interface RoleMapProvider {

    suspend fun getRoleMap(role: UserRole): Map<String, String>
}
