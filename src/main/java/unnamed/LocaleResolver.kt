package unnamed

import java.util.Locale

/**
 * Converts language tags to Locale and provides the language configuration.
 */
interface LocaleResolver {
    fun toLocale(languageTag: String): Locale

    fun getLanguageConfig(): LanguageConfig
}
