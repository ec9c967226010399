/*
 * Contract for the child side's call whitelist: its on state as a value and as a flow, permission
 * checks, and recording of handled calls.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The child's call whitelist: whether the parent turned it on, and the calls it handled. */
interface WhitelistChildInteractor {
    fun isWhitelisted(): Boolean
    fun enable()
    fun getWhitelistState(): StateFlow<Boolean>
    fun hasCallPermissions(): Boolean
    suspend fun setHandledCall(contactName: String?, isBlocked: Boolean): Boolean
    fun init()
    suspend fun updateWhitelist()
}
