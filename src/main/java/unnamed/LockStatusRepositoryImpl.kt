/*
 * Keeps the phone's lock state in a local store, refreshes it from a remote API, and answers
 * whether a given app should be blocked. Network loads run one at a time under loadMutex and are
 * throttled by two persisted timestamps: the last successful update and the last failure. Every
 * read-then-delete or write of lock rows happens under lockMutex, so the observer, the per-app
 * check and the save path never interleave. Once a full lock's end time has passed, the observer
 * or the per-app check deletes it locally.
 */
package unnamed

import android.content.SharedPreferences

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import org.nordatra.appusage.child.data.local.ExcludedAppEntity
import org.nordatra.appusage.child.data.local.LockStatusDao
import org.nordatra.appusage.child.data.local.LockedAppEntity
import org.nordatra.appusage.child.data.local.PhoneLockStatusEntity

internal class LockStatusRepositoryImpl(
    prefs: SharedPreferences,
    private val lockStatusDao: LockStatusDao,
    private val api: LockStatusApi,
    private val analytics: GuardAnalytics,
) : AppLockRepository {

    /**
     * Guards lock-state reads and writes in the store. In load it is taken inside loadMutex, so
     * the order is always loadMutex then lockMutex.
     */
    private val lockMutex = Mutex()
    /**
     * Serializes loads so that concurrent callers never fetch or save at the same time.
     */
    private val loadMutex = Mutex()

    /**
     * Time of the last saved result. The default of 0 makes the first check treat the data as
     * outdated.
     */
    private var updatedDataTimeStamp by prefs.long(
        key = "pref_phone_apps_lock_update_time",
        0L,
    )

    /**
     * Time of the last failed load, reset to 0 after a success. It blocks retries for three
     * minutes.
     */
    private var lastFailToLoadLockStatus by prefs.long(
        key = "lastFailToLoadLockStatus",
        0L,
    )

    override fun observePhoneLockStatus(): Flow<PhoneLockState> {
        // Ticks once a second so an expired lock is noticed without a database change
        return flow {
            // The counter's value is unused. Each emission only makes combine re-run the transform
            // with the latest stored status.
            var counter = 0
            while (true) {
                emit(value = counter)
                counter++
                delay(timeMillis = 1_000)
            }
        }.combine(
            transform = { _, lockStatus: PhoneLockStatusEntity? ->
                val lockUntilDate = lockStatus?.lockedUntil?.parseDate() ?: Date(0)
                if (lockUntilDate.time > System.currentTimeMillis()) {
                    PhoneLockState.Locked(lockUntilDate = lockUntilDate)
                } else {
                    // This branch is reached only when lockedUntil has passed, is missing or fails
                    // to parse, which turns it into Date(0).
                    if (lockStatus?.isFullLocked == true) {
                        lockMutex.withLock {
                            // The status is read again under the mutex because a load may have
                            // saved a newer lock since the flow emitted.
                            val current: PhoneLockStatusEntity? = lockStatusDao.getLockStatus()
                            val currentUntil = current?.lockedUntil?.parseDate() ?: Date(0)
                            if (current?.isFullLocked == true &&
                                currentUntil.time <= System.currentTimeMillis()
                            ) {
                                unlockLocally()
                            }
                        }
                    }
                    // Consecutive equal states are dropped by distinctUntilChanged, so the
                    // one-second ticks do not repeat an unchanged Unlocked.
                    PhoneLockState.Unlocked
                }
            },
            flow = lockStatusDao.observeLockStatus(),
        ).distinctUntilChanged()
    }

    override suspend fun checkIsAppLocked(packageName: String): AppLockState {
        return withContext(context = Dispatchers.IO) {
            lockMutex.withLock {
                val lockStatus: PhoneLockStatusEntity? = lockStatusDao.getLockStatus()

                // isLockedNow is true for a full lock whose end time has already passed. That lock
                // is cleared, and the caller gets LockUnknown instead of a decision.
                if (lockStatus != null && lockStatus.isLockedNow()) {
                    unlockLocally()
                    AppLockState.LockUnknown
                } else {
                    checkIfAppLocked(
                        packageName = packageName,
                        lockStatus = lockStatus,
                    )
                }
            }
        }
    }

    override suspend fun updateLockStatusIfNeed(): Boolean {
        return withContext(context = Dispatchers.IO) {
            load(force = false)
        }
    }

    override suspend fun forceUpdateLockStatus(): Boolean {
        return withContext(context = Dispatchers.IO) {
            load(force = true)
        }
    }

    override fun observeLockedApps(): Flow<List<String>> {
        return lockStatusDao.observeLockedApps()
            .map { list ->
                list.map { it.packageName }
            }
    }

    /**
     * Returns true when a fetch succeeds and also when the fetch is skipped. A fetch runs when it
     * is forced or the data is older than ten minutes, and only if no failure happened in the last
     * three minutes. Example: a failure at 12:00 and a forced call at 12:02 give no request and
     * the result true.
     */
    private suspend fun load(force: Boolean): Boolean {
        return loadMutex.withLock {
            try {
                val isOutdated = isDataOutdated()
                val isExpired = isLoadFailExpired()

                if ((force || isOutdated) && isExpired) {
                    // A timeout throws here and is handled by the catch below, which records it as
                    // a failure.
                    withTimeout(timeMillis = 10_000) {
                        val response: LockStatusResponse = api.getLockStatus()

                        if (!response.isSuccessful) {
                            lastFailToLoadLockStatus = System.currentTimeMillis()
                            return@withTimeout false
                        }

                        parseAndSaveResult(result = response.result)
                        lastFailToLoadLockStatus = 0L

                        true
                    }
                } else {
                    true
                }
            } catch (e: Throwable) {
                // Any exception, including a timeout or a parsing error in save, starts the
                // three-minute retry pause.
                lastFailToLoadLockStatus = System.currentTimeMillis()
                false
            }
        }
    }

    private fun isDataOutdated(): Boolean {
        return System.currentTimeMillis() - updatedDataTimeStamp > 10 * 60 * 1_000
    }

    private fun isLoadFailExpired(): Boolean {
        return System.currentTimeMillis() - lastFailToLoadLockStatus > 3 * 60 * 1_000
    }

    /**
     * The timestamp is set before the rows are written. Only the list that matches the lock mode
     * is replaced, and a null list leaves the stored one unchanged.
     */
    private suspend fun parseAndSaveResult(result: LockStatusResult) {
        lockMutex.withLock {
            updatedDataTimeStamp = System.currentTimeMillis()

            saveLockStatus(lockStatus = result)
            if (result.isFullLocked) {
                result.excludedApps?.let { saveExcludedApps(appsPackages = it) }
            } else {
                result.lockedApps?.let { saveLockedApps(appsPackages = it) }
            }
        }
    }

    /**
     * The caller must already hold lockMutex. The analytics event is sent only when a status row
     * existed. Locked apps are kept, and only the status and the excluded apps are removed.
     */
    private suspend fun unlockLocally() {
        val lockedNow: PhoneLockStatusEntity? = lockStatusDao.getLockStatus()
        if (lockedNow != null) {
            analytics.sendUnlockChildDevice()
        }

        lockStatusDao.deleteLockStatus()
        lockStatusDao.deleteAllExcludedApps()
    }

    private suspend fun saveLockStatus(lockStatus: LockStatusResult?) {
        lockStatusDao.deleteLockStatus()
        lockStatusDao.insertLockStatus(lockStatus.toPhoneLockStatusEntity())
    }

    private suspend fun saveExcludedApps(appsPackages: List<String>) {
        lockStatusDao.deleteAllExcludedApps()
        lockStatusDao.insertExcludedApps(appsPackages.toExcludedEntities())
    }

    private suspend fun saveLockedApps(appsPackages: List<String>) {
        lockStatusDao.deleteAllLockedApps()
        lockStatusDao.insertLockedApps(appsPackages.toLockedEntities())
    }

    /**
     * In full-lock mode every app is locked except the excluded ones. Otherwise only the listed
     * apps are locked.
     */
    private suspend fun checkIfAppLocked(packageName: String, lockStatus: PhoneLockStatusEntity?): AppLockState {
        if (lockStatus?.isFullLocked == true) {
            val isExcluded = lockStatusDao.getExcludedApps().any { it.packageName == packageName }
            return if (isExcluded) {
                AppLockState.NotLocked
            } else {
                AppLockState.TimedLock(timeLeftMillis = lockStatus.calculateLockedUntilMillis())
            }
        } else {
            val isListed = lockStatusDao.getLockedApps().any { it.packageName == packageName }
            return if (isListed) {
                AppLockState.ListedLock
            } else {
                AppLockState.NotLocked
            }
        }
    }

    private fun PhoneLockStatusEntity.isLockedNow(): Boolean {
        return isFullLocked && lockedUntil != null && lockedUntil.isLockExpired()
    }

    private fun String.isLockExpired(): Boolean {
        val date: Date = parseDate() ?: return false
        return date.time < System.currentTimeMillis()
    }

    /**
     * The pattern's Z expects a numeric offset such as +0000. Text that does not match returns
     * null instead of throwing. A new formatter is built on each call, so no SimpleDateFormat
     * instance is shared between threads.
     */
    private fun String.parseDate(): Date? {
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault())
            .apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        return try {
            format.parse(this)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Example: lockedUntil at 10:00:30 and now 10:00:00 give 30000. A past end time gives a
     * negative value, and a missing or unparseable one gives 0.
     */
    private fun PhoneLockStatusEntity.calculateLockedUntilMillis(): Long {
        val date = lockedUntil?.parseDate()
        return date?.time?.minus(System.currentTimeMillis()) ?: 0
    }

    /**
     * A null result is stored as an unlocked status with no end time.
     */
    private fun LockStatusResult?.toPhoneLockStatusEntity(): PhoneLockStatusEntity {
        return if (this != null) {
            PhoneLockStatusEntity(
                isFullLocked = isFullLocked,
                lockedUntil = lockedUntil,
            )
        } else {
            PhoneLockStatusEntity(
                isFullLocked = false,
                lockedUntil = null,
            )
        }
    }

    private fun List<String>.toExcludedEntities(): List<ExcludedAppEntity> {
        return this.map {
            ExcludedAppEntity(packageName = it)
        }
    }

    private fun List<String>.toLockedEntities(): List<LockedAppEntity> {
        return this.map {
            LockedAppEntity(packageName = it)
        }
    }
}
