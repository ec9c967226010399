package unnamed

/** Work that must run in step with account changes (before the change is announced). */
interface AuthenticationSynchronousHooks {
    /** The account went from [old] (null: none) to [new]; [reason] names the change. */
    suspend fun sync(old: UserSession?, new: UserSession, reason: String)

    /** The account was dropped; local data is cleared next. */
    suspend fun onLogout()
}
