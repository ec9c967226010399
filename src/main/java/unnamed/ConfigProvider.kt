package unnamed

/**
 * Implementations may skip refresh; the default returns at once without changing anything.
 */
interface ConfigProvider {
    /**
     * Значение включённости; может отсутствовать.
     */
    val isEnabled: Boolean?

    /**
     * Текущее значение; может отсутствовать.
     */
    val ratio: Double?

    /**
     * Возвращает текущий «снимок» конфигурации.
     */
    fun getSnapshot(): ConfigSnapshot

    /**
     * Запрашивает обновление конфигурации; по умолчанию ничего не делает.
     */
    suspend fun refresh() {}
}
