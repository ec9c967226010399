package unnamed

import android.content.Context
import kotlinx.coroutines.flow.Flow

/**
 * Screen-time state for the UI: the whole-phone lock and the lock state of one app.
 */
class AppUsageInteractor(private val repository: AppLockRepository) {

    fun phoneLockStateFlow(): Flow<PhoneLockState> = repository.observePhoneLockStatus()

    suspend fun getAppLockState(context: Context, packageName: String): AppLockState =
        repository.checkIsAppLocked(packageName)
}
