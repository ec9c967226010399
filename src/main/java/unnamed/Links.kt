/*
 * Reads both addresses from string resources, so they follow the app's current locale.
 */
package unnamed

import android.content.Context

/** Addresses of the legal pages that the settings screen opens. */
class Links(private val context: Context) {
    fun privacyUrl(): String = context.getString(R.string.settings_privacy_url)
    fun termsUrl(): String = context.getString(R.string.settings_terms_url)
}
