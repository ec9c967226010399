/*
 * Contract for watching phone lock state and locked package names as flows, plus suspend checks
 * and refreshes of lock status.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

interface AppLockRepository {
    fun observePhoneLockStatus(): Flow<PhoneLockState>
    suspend fun checkIsAppLocked(packageName: String): AppLockState
    suspend fun updateLockStatusIfNeed(): Boolean
    suspend fun forceUpdateLockStatus(): Boolean
    fun observeLockedApps(): Flow<List<String>>
}
