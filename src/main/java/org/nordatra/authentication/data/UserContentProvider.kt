/*
 * Exposes the stored user to other processes as a one-row, one-column cursor and accepts settings
 * writes, which it forwards to the credential store. Insert and delete throw. Both dependencies
 * are resolved lazily from Koin. Query first blocks until a global Koin context exists, so a query
 * that arrives before Koin is started waits rather than failing.
 */
package org.nordatra.authentication.data

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import unnamed.AuthenticationInteractor
import unnamed.StateProvider

class UserContentProvider : ContentProvider(), KoinComponent {

    /**
     * Resolved from Koin on first access, not when the provider is constructed.
     */
    private val settingsRepository: AuthenticationInteractor by lazy { get() }
    private val userStorage: StateProvider by lazy { get() }

    // Blocks the calling thread until Koin has been started
    private fun waitForInit() {
        // Polls every 500 ms. Exceptions from sleep, including interruption, are swallowed, and
        // the loop keeps polling.
        while (GlobalContext.getOrNull() == null) {
            try {
                Thread.sleep(500)
            } catch (e: Exception) {
                // ignore
            }
        }
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        throw NotImplementedError()
    }

    override fun getType(uri: Uri): String {
        return "vnd.android.cursor.item/vnd.UserContentProvider.item"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw NotImplementedError()
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<String?>?,
        selection: String?,
        selectionArgs: Array<String?>?,
        sortOrder: String?
    ): Cursor {
        waitForInit()
        val userJson = Json.encodeToString(userStorage.get())

        // The result always has one column named user and exactly one row holding the JSON text.
        return MatrixCursor(arrayOf("user")).apply {
            this.addRow(listOf(userJson))
        }
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String?>?
    ): Int {
        // Only a URI whose last path segment is settings saves anything. Any other URI leaves
        // storage untouched.
        when (uri.lastPathSegment) {
            "settings" -> {
                // Each pair is saved separately, blocking the calling thread for each entry.
                // Values are converted with toString, so a null value is saved as the text null.
                values?.valueSet()?.forEach { value ->
                    runBlocking {
                        settingsRepository.saveCredential(
                            value.key, value.value.toString()
                        )
                    }
                }
            }
        }
        // Reports the number of supplied values, or 0 when values is null, whichever path segment
        // matched.
        return values?.size() ?: 0
    }

    companion object
}
