/*
 * Reads the "ar" value from an Intent, preferring its string extra and falling back to the query
 * parameter of its data URI.
 */
package unnamed

import android.content.Intent
import android.net.Uri

internal val Intent?.androidAr: String?
    get() {
        if (this == null) {
            return null
        } else {
            var ar = this.getStringExtra("ar")

            if (ar == null) {
                // Any exception here, such as from parsing, leaves the result null.
                try {
                    val uri: Uri = Uri.parse(dataString)

                    ar = uri.getQueryParameter("ar")
                } catch (e: Exception) {
                    // do nothing
                }
            }

            return ar
        }
    }
