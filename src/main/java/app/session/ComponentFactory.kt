package app.session

import android.content.Context

/**
 * Фабрика для создания различных компонентов сессии
 */
class ComponentFactory {

    /**
     * Создает экземпляр DatabaseHolder для переданного контекста.
     */
    fun createDatabaseHolder(context: Context): DatabaseHolder {
        // Each call creates a new holder. Nothing is cached here.
        return DatabaseHolder(context)
    }

    /**
     * Создает экземпляр GeoProducerPreferences для переданного контекста.
     */
    fun createTracker(context: Context): GeoProducerPreferences {
        // This returns GeoProducerPreferences and builds a new one on each call.
        return GeoProducerPreferences(context)
    }
}
