/*
 * Serves the stored push token to other apps as a cursor with one row and one column, and lets any
 * update call turn on automatic token refresh. Both calls first run ProviderGuard.check on this
 * provider and then use a TokenStore that Koin resolves on first use, so onCreate does no work.
 */
package org.nordatra.app.presentation.providers

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import unnamed.ProviderGuard
import unnamed.TokenStore

internal class FcmTokenContentProvider : ContentProvider(), KoinComponent {
    private val storage by lazy { get<TokenStore>() }

    override fun query(
        uri: Uri, projection: Array<out String>?,
        selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        ProviderGuard.check(this)
        // With no stored token the row holds an empty string rather than null, so the cursor
        // always has exactly one row under fcmToken.
        val token = if (storage.hasToken()) storage.getToken(false) else ""

        val cursor = MatrixCursor(arrayOf("fcmToken"))
        cursor.addRow(listOf(token))
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        ProviderGuard.check(this)
        // URI, values and selection are ignored, and every update only enables auto refresh and
        // reports one affected row.
        storage.setAutoRefresh(true)
        return 1
    }

    override fun onCreate(): Boolean = true
    override fun insert(uri: Uri, values: ContentValues?): Uri? = TODO()
    override fun getType(uri: Uri): String = "vnd.android.cursor.item/vnd.FcmTokenContentProvider.item"
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = TODO()
}
