/*
 * Contract for turning language tags into Locales and reading the configured locale list.
 */
package unnamed

import java.util.Locale
import androidx.compose.ui.text.intl.LocaleList

interface LocaleResolver {
    fun toLocale(languageTag: String): Locale

    fun getLanguageConfig(): LocaleList
}
