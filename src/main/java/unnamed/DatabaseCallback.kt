package unnamed

/**
 * Класс будет вызываться при каких-либо событиях, связанных с базой данных.
 */
interface DatabaseCallback {
    /**
     * Вызовется при создании базы данных.
     *
     * @param db БД.
     */
    fun onCreate(db: Jf2) {}
}
