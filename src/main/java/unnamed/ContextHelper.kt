/*
 * Queries the contacts provider's phone lookup for a number and returns the display name of the
 * first matching row.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.provider.ContactsContract

/** Looks a phone number up in the phone's contacts. */
class ContextHelper(private val context: Context) : ContactResolver {
    override fun getNameByPhone(phone: String): String? {
        // The number is encoded before it is appended as a path segment, so characters such as +
        // or # survive in the URI.
        val uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phone))
        return context.contentResolver.query(uri, arrayOf(ContactsContract.PhoneLookup.DISPLAY_NAME), null, null, null)
            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0) else null }
    }
}
