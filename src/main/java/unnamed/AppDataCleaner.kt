package unnamed

/** Clears the app's local data when the account is dropped. */
interface AppDataCleaner {
    suspend fun clear()
}
