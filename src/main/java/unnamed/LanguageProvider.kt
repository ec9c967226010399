/*
 * Reads the language code of the default locale anew on every call.
 */
package unnamed

import java.util.Locale

/**
 * Language of the device, as analytics reports it ("en", "de", ...).
 */
object LanguageProvider {
    fun currentLanguage(): String = Locale.getDefault().language
}
