package unnamed

/**
 * Flows report ongoing changes; the suspend calls answer once.
 */
interface AppLockRepository {
    fun observeLockState(): Flow<PhoneLockState>
    suspend fun getAppLockState(appPackage: String): AppLockState
    suspend fun isPermissionGranted(): Boolean
    suspend fun isOverlayPermitted(): Boolean
    fun observeLockedApps(): Flow<List<String>>
}
