/*
 * Stores a balancer URL and, for each supplier, a current URL with an expiry in milliseconds, in
 * preferences named "UrlPreferences". Per-supplier keys are a fixed prefix plus the supplier id.
 * clearUrls removes every entry.
 */
package unnamed

import android.content.SharedPreferences
import java.util.Date

internal class UrlPreferenceStore {

    /**
     * The store is opened on first use, not when the object is built.
     */
    private val preferences: SharedPreferences by lazy {
        createPreferences()
    }

    private fun createPreferences(): SharedPreferences {
        return AppSharedPreferences("UrlPreferences")
    }

    fun clearUrls() {
        preferences.edit().clear().apply()
    }

    fun getBalancerUrl(): String? {
        return preferences.getString(BALANCER_URL, null)
    }

    fun getCurrentUrl(
        supplierId: String,
        currentDate: Date
    ): String? {
        // A missing expiry reads as 0, so an unsaved supplier gets null. The check is strict, so
        // expiry 1000 against a date of 1000 also gives null.
        val currentUrlValidDateEndTo = preferences.getLong(CURRENT_URL_VALID_END_TO + supplierId, 0L)
        val validDateEnd = Date(currentUrlValidDateEndTo)
        val getCurrentUrl = validDateEnd.time > currentDate.time
        return if (getCurrentUrl) {
            preferences.getString(CURRENT_URL_TO + supplierId, null)
        } else {
            null
        }
    }

    fun setBalancerUrl(balancerUrl: String?) {
        preferences.edit().putString(BALANCER_URL, balancerUrl).apply()
    }

    fun saveCurrentUrl(
        supplierId: String,
        currentUrl: String,
        validDateEnd: Long
    ) {
        preferences.edit()
            .putString(CURRENT_URL_TO + supplierId, currentUrl)
            .putLong(CURRENT_URL_VALID_END_TO + supplierId, validDateEnd)
            .apply()
    }

    companion object {

        private const val CURRENT_URL_TO = "CurrentUrlTo"
        private const val CURRENT_URL_VALID_END_TO = "CurrentUrlValidDateEndTo"

        private const val BALANCER_URL = "BalancerUrl"
    }
}
