/*
 * Gives out six Room databases, one each for process, session, monitoring and three sensor
 * streams, and builds each one lazily on first request. Every suspend getter first runs
 * checkVersion. Under a mutex, and only once per holder, checkVersion reads the stored version of
 * the process database file. If that version differs from DATABASE_VERSION, it deletes all six
 * database files and their journals. The lazy properties are read only after checkVersion returns,
 * so any stale files are gone before a Room instance opens them.
 */
package app.session

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.RoomDatabase
import java.io.File
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.nordatra.geo.producer.data.source.local.db.DatabaseAccelerometer
import org.nordatra.geo.producer.data.source.local.db.DatabaseGyroscope
import org.nordatra.geo.producer.data.source.local.db.DatabaseMagnetic
import org.nordatra.geo.producer.data.source.local.db.DatabaseMonitoring
import org.nordatra.geo.producer.data.source.local.db.DatabaseProcess
import org.nordatra.geo.producer.data.source.local.db.DatabaseSession
import unnamed.logDebug

/*
Класс, содержащий несколько типов БД. Совместимость нескольких версий не поддерживается - удаляет всё
*/
class DatabaseHolder(private val context: Context) {
    /**
     * Built only when a getter runs after the version check, and Kotlin's default lazy is
     * synchronized, so concurrent getters share one instance.
     */
    private val processDB : DatabaseProcess by lazy { createProcessDB(this) } // Room-база, доступ через Room

    private val sessionDB : DatabaseSession by lazy { createSessionDB(this) } // Room-база, доступ через Room

    private val monitoringDB : DatabaseMonitoring by lazy { createMonitoringDB(this) } // Room-база, доступ через Room

    private val accelerometerDB : DatabaseAccelerometer by lazy { createAccelerometerDB(this) } // Room-база, доступ через Room

    private val gyroscopeDB : DatabaseGyroscope by lazy { createGyroscopeDB(this) } // Room-база, доступ через Room

    private val magneticDB : DatabaseMagnetic by lazy { createMagneticDB(this) } // Room-база, доступ через Room

    /**
     * Guarded by mutex; once true, checkVersion does nothing for the rest of this holder's life,
     * even when no file was found.
     */
    private var versionChecked = false

    /**
     * Serializes checkVersion so two coroutines cannot both run the delete step; later callers
     * suspend until the first finishes, then see versionChecked set.
     */
    private val mutex = Mutex()

    suspend fun getSessionDBSuspend(): DatabaseSession {
        checkVersion()// stale databases are removed before the first access
        return sessionDB
    }

    suspend fun getAccelerometerDBSuspend(): DatabaseAccelerometer {
        checkVersion()// stale databases are removed before the first access
        return accelerometerDB
    }

    suspend fun getGyroscopeDBSuspend(): DatabaseGyroscope {
        checkVersion()// stale databases are removed before the first access
        return gyroscopeDB
    }

    suspend fun getMagneticDBSuspend(): DatabaseMagnetic {
        checkVersion()// stale databases are removed before the first access
        return magneticDB
    }

    suspend fun getMonitoringDBSuspend(): DatabaseMonitoring {
        checkVersion()// stale databases are removed before the first access
        return monitoringDB
    }

    suspend fun getProcessDBSuspend(): DatabaseProcess {
        checkVersion()// stale databases are removed before the first access
        return processDB
    }

    private suspend fun checkVersion() = mutex.withLock {
        if (!versionChecked) {
            // Only the process database's version is read, and its result decides the fate of all
            // six files.
            var fileName = context.applicationInfo.dataDir + "/databases/"
            fileName += PROCESS_DB_NAME
            if (File(fileName).exists()) {
                // Read directly through SQLiteDatabase, outside Room, so no Room instance holds
                // the file while it may be deleted below; version is SQLite's user_version value.
                val db = SQLiteDatabase.openDatabase(fileName, null, SQLiteDatabase.OPEN_READWRITE)
                logDebug(TAG, "Database version is " + db.version)
                // Any mismatch, lower or higher, wipes everything: a stored 42 against 43 deletes
                // all six databases and their journals. The handle is closed first so the file is
                // not held open during deletion.
                if (db.version != DATABASE_VERSION) {
                    db.close()
                    deleteDatabase(PROCESS_DB_NAME)
                    deleteDatabase(SESSION_DB_NAME)
                    deleteDatabase(MONITORING_DB_NAME)
                    deleteDatabase(ACCELEROMETER_DB_NAME)
                    deleteDatabase(GYROSCOPE_DB_NAME)
                    deleteDatabase(MAGNETIC_DB_NAME)
                } else {
                    db.close()

                }
            } else {
                logDebug(TAG, "Database not exist")
            }
            // Set even when the file was missing or versions matched, so the check runs at most
            // once.
            versionChecked = true
        }
    }

    /**
     * Removes one database's main file and its rollback journal; failures are only logged and the
     * caller carries on, so an undeleted file is left for Room to open.
     */
    private fun deleteDatabase(databaseName: String) {
        val databasePath = File(context.applicationInfo.dataDir + "/databases")
        val databaseFile = File(databasePath, databaseName)
        // With TRUNCATE journal mode SQLite keeps the rollback journal as the name plus -journal,
        // e.g. ProducerDatabase-journal; no WAL or shm files are touched.
        val databaseJournalFile = File(databasePath, "$databaseName${SUFFIX_JOURNAL}")
        if (databaseFile.delete()) {
            logDebug(TAG, "Database $databaseName deleted")
        } else {
            logDebug(TAG, "Failed to delete database $databaseName")
        }
        if (databaseJournalFile.exists()) {
            if (databaseJournalFile.delete()) {
                logDebug(TAG, "Database $databaseName journal deleted")
            } else {
                logDebug(TAG, "Failed to delete database $databaseName journal")
            }
        }
    }

    companion object {
        private const val TAG = "DatabaseHolder"
        private const val PROCESS_DB_NAME = "ProducerDatabase"
        private const val SESSION_DB_NAME = "ProducerDatabaseSession"
        private const val MONITORING_DB_NAME = "ProducerDatabaseMonitoring"
        private const val ACCELEROMETER_DB_NAME = "ProducerDatabaseAccelerometer"
        private const val GYROSCOPE_DB_NAME = "ProducerDatabaseGyroscope"
        private const val MAGNETIC_DB_NAME = "ProducerDatabaseMagnetic"
        /**
         * Compared against the stored process database version; changing it makes the next first
         * access wipe every database whose stored version differs.
         */
        private const val DATABASE_VERSION = 43
        private const val SUFFIX_JOURNAL = "-journal"

        /**
         * All six builders share one pattern: application context, TRUNCATE journal mode matching
         * the -journal cleanup, and destructive fallback so Room drops and recreates tables when
         * it has no migration path.
         */
        private fun createProcessDB(holder: DatabaseHolder): DatabaseProcess {
            return Room.databaseBuilder(
                holder.context.applicationContext,
                DatabaseProcess::class.java,
                PROCESS_DB_NAME
            )
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun createSessionDB(holder: DatabaseHolder): DatabaseSession {
            return Room.databaseBuilder(
                holder.context.applicationContext,
                DatabaseSession::class.java,
                SESSION_DB_NAME
            )
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun createMonitoringDB(holder: DatabaseHolder): DatabaseMonitoring {
            return Room.databaseBuilder(
                holder.context.applicationContext,
                DatabaseMonitoring::class.java,
                MONITORING_DB_NAME
            )
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun createAccelerometerDB(holder: DatabaseHolder): DatabaseAccelerometer {
            return Room.databaseBuilder(
                holder.context.applicationContext,
                DatabaseAccelerometer::class.java,
                ACCELEROMETER_DB_NAME
            )
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun createGyroscopeDB(holder: DatabaseHolder): DatabaseGyroscope {
            return Room.databaseBuilder(
                holder.context.applicationContext,
                DatabaseGyroscope::class.java,
                GYROSCOPE_DB_NAME
            )
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun createMagneticDB(holder: DatabaseHolder): DatabaseMagnetic {
            return Room.databaseBuilder(
                holder.context.applicationContext,
                DatabaseMagnetic::class.java,
                MAGNETIC_DB_NAME
            )
                .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
