package unnamed

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Класс будет вызываться при каких-либо событиях, связанных с базой данных.
 */
interface DatabaseCallback {
    /**
     * Вызовется при создании базы данных.
     *
     * @param db БД.
     */
    fun onCreate(db: SupportSQLiteDatabase) {}
}
