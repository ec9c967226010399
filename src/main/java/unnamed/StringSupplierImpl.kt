/*
 * Returns the language code of the top configured locale, read on each call, so a locale change
 * takes effect.
 */
package unnamed

import android.content.Context

/** The language the server's texts are picked in: the device's current language. */
class StringSupplierImpl(private val context: Context) : StringSupplier {
    override fun get(): String = context.resources.configuration.locales[0].language
}
