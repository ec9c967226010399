package unnamed

interface StoreInfo {
    fun isAvailable(): Boolean

    fun isReady(): Boolean

    val store: StoreType

    fun isPaid(): Boolean

    fun isSupported(): Boolean

    /** A build for another store than Google's (it shows the alternative welcome image). */
    fun isAlternativeBuild(): Boolean = store != StoreType.GOOGLE

    /**
     * Ordinals follow declaration order, so add new stores at the end.
     */
    enum class StoreType {
        UNKNOWN,

        GOOGLE,

        HUAWEI,

        ONE_STORE,

        XIAOMI,

        SAMSUNG,

        RU_STORE
    }
}
