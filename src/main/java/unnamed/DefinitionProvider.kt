package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The child's call whitelist: whether it is active, its success screen, handled calls. */
interface DefinitionProvider {
    fun isWhitelisted(): Boolean
    fun enable()
    fun getWhitelistState(): StateFlow<Boolean>
    fun hasCallPermissions(): Boolean
    suspend fun setHandledCall(contactName: String?, isBlocked: Boolean): Boolean
    fun init()
    suspend fun updateWhitelist()
}
