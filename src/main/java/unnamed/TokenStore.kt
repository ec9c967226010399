/*
 * Declares token storage: read with optional reset, write, presence check, and an auto-refresh
 * switch.
 */
package unnamed

interface TokenStore {
    fun getToken(resetOldToken: Boolean): String?
    fun setToken(token: String?)
    fun hasToken(): Boolean
    fun setAutoRefresh(enabled: Boolean)
}
