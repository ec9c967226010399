/*
 * Exposes this app's SharedPreferences files through a ContentProvider so another process can read
 * and write them. Reads arrive as query URIs whose first path segment names the preferences file
 * and whose second names a QueryMode; results come back as a two-column key/value cursor with
 * values passed through the encode helpers. Writes arrive through update as ContentValues whose
 * string values are matched by the is* helpers and decoded into one editor. Both paths call
 * enforceCallingPackage first and find the file through getPreferences.
 */
package org.nordatra.multiprocess.sharedpreferences.otherprocess

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.named
import unnamed.PreferenceType
import unnamed.QueryMode
import unnamed.encodeBoolean
import unnamed.encodeFloat
import unnamed.encodeInt
import unnamed.encodeLong
import unnamed.encodeString
import unnamed.encodeStringSet
import unnamed.decodeBoolean
import unnamed.decodeFloat
import unnamed.decodeInt
import unnamed.decodeLong
import unnamed.decodeString
import unnamed.decodeStringSet
import unnamed.isBoolean
import unnamed.isClear
import unnamed.isFloat
import unnamed.isInt
import unnamed.isLong
import unnamed.isNull
import unnamed.isString
import unnamed.isStringSet

@OptIn(KoinInternalApi::class)
class SharedPreferencesContentProvider : ContentProvider(), KoinComponent {

    companion object {
        private const val COLUMN_KEY = "key"
        private const val COLUMN_VALUE = "value"
    }

    /**
     * Nothing is prepared here because preferences are looked up on every request.
     */
    override fun onCreate(): Boolean = true

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        enforceCallingPackage()
        val preferencesName = uri.pathSegments.getOrNull(0) ?: return null
        val queryModeValue = uri.pathSegments.getOrNull(1) ?: return null
        // Expected paths are name/GET/type/key, name/GET_ALL and name/CONTAINS/key. valueOf throws
        // IllegalArgumentException for a mode name that QueryMode lacks.
        return when (QueryMode.valueOf(queryModeValue)) {
            QueryMode.GET -> queryGet(uri, preferencesName)
            QueryMode.GET_ALL -> queryAll(preferencesName)
            QueryMode.CONTAINS -> queryContains(uri, preferencesName)
        }
    }

    private fun queryGet(uri: Uri, preferencesName: String): Cursor? {
        val preferenceTypeName = uri.pathSegments.getOrNull(2) ?: return null
        // An unknown type name yields a null cursor instead of an exception.
        val preferenceType = runCatching {
            PreferenceType.valueOf(preferenceTypeName)
        }.getOrElse {
            return null
        }

        val preferenceKey = uri.pathSegments.getOrNull(3) ?: return null

        val preferences = getPreferences(preferencesName)
        // An absent key returns null, so the getter defaults below are only reached for a key that
        // exists.
        if (preferenceKey !in preferences) {
            return null
        }

        val cursor = MatrixCursor(arrayOf(COLUMN_KEY, COLUMN_VALUE))

        // The value is read with the getter for the requested type, so the requested type has to
        // match the one the key was stored with.
        when (preferenceType) {
            PreferenceType.STRING -> cursor.addRow(
                listOf(
                    preferenceKey,
                    encodeString(preferences.getString(preferenceKey, "")!!)
                )
            )
            PreferenceType.INT -> cursor.addRow(
                listOf(
                    preferenceKey,
                    encodeInt(preferences.getInt(preferenceKey, 0))
                )
            )
            PreferenceType.LONG -> cursor.addRow(
                listOf(
                    preferenceKey,
                    encodeLong(preferences.getLong(
                        preferenceKey,
                        0L
                    ))
                )
            )
            PreferenceType.FLOAT -> cursor.addRow(
                listOf(
                    preferenceKey,
                    encodeFloat(preferences.getFloat(preferenceKey, 0f))
                )
            )
            PreferenceType.BOOLEAN -> cursor.addRow(
                listOf(
                    preferenceKey,
                    encodeBoolean(preferences.getBoolean(preferenceKey, false))
                )
            )
            PreferenceType.STRING_SET -> cursor.addRow(
                listOf(
                    preferenceKey,
                    encodeStringSet(preferences.getStringSet(preferenceKey, emptySet())!!)
                )
            )
        }

        return cursor
    }

    private fun queryAll(
        preferencesName: String
    ): Cursor {
        val preferences = getPreferences(preferencesName)
        val cursor = MatrixCursor(arrayOf(COLUMN_KEY, COLUMN_VALUE))
        // Each stored entry gives one row, with the encoder picked by the value's runtime class; a
        // file with no entries gives an empty cursor, not null.
        preferences.all.forEach { entry ->
            val key = entry.key
            when (val value = entry.value) {
                is Int -> cursor.addRow(listOf(key, encodeInt(value)))
                is Long -> cursor.addRow(listOf(key, encodeLong(value)))
                is Boolean -> cursor.addRow(listOf(key, encodeBoolean(value)))
                is Float -> cursor.addRow(listOf(key, encodeFloat(value)))
                is String -> cursor.addRow(listOf(key, encodeString(value)))
                is Set<*> -> @Suppress("UNCHECKED_CAST")
                // SharedPreferences stores sets only as string sets, which makes this cast hold.
                cursor.addRow(listOf(key, encodeStringSet(value as Set<String>)))
            }
        }
        return cursor
    }

    private fun queryContains(uri: Uri, preferencesName: String): Cursor? {
        val preferenceKey = uri.pathSegments.getOrNull(2) ?: return null
        val preferences = getPreferences(preferencesName)
        val cursor = MatrixCursor(arrayOf(COLUMN_KEY, COLUMN_VALUE))
        // The value column holds a plain 1 or 0, not an encoded value; asking about a missing key
        // gives the single row key, 0.
        cursor.addRow(
            listOf(
                preferenceKey,
                if (preferenceKey in preferences) 1 else 0
            )
        )
        return cursor
    }

    // Prefers the instance registered under this name, falling back to the context's own preferences.
    private fun getPreferences(preferencesName: String): SharedPreferences {
        return try {
            // Looks for an instance qualified by the file name in Koin's root scope; any
            // throwable, such as no matching definition, falls through to the context's private
            // file of the same name.
            getKoin().scopeRegistry.rootScope.get(
                SharedPreferences::class,
                named(preferencesName),
                null
            )
        } catch (e: Throwable) {
            context!!.getSharedPreferences(
                preferencesName,
                Context.MODE_PRIVATE
            )
        }
    }

    // Only this app's own package may use the provider.
    private fun enforceCallingPackage() {
        val callingPackage = callingPackage
        // A null calling package is rejected too, so only a caller from this same package gets
        // past; the SecurityException reaches the caller.
        if (callingPackage == null || callingPackage != context?.packageName) {
            throw SecurityException("Provider does not allow granting of Uri permissions")
        }
    }

    override fun getType(uri: Uri): String =
        "vnd.android.cursor.item/vnd.SharedPreferencesContentProvider.item"

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        enforceCallingPackage()
        // A null values set or a missing file name returns 0 and writes nothing.
        values ?: return 0
        val preferencesName = uri.pathSegments.getOrNull(0) ?: return 0
        val preferences = getPreferences(preferencesName).edit()
        for (entry in values.valueSet()) {
            // Values that are not strings become an empty string and go through the same checks.
            val preferenceValue = entry.value as? String ?: ""
            when {
                // The branches are tried in order and the first match decides, so a value matching
                // none is skipped. clear needs both key and value to pass isClear, and Android
                // runs an editor's clear before its puts, whatever the order of the entries.
                isClear(entry.key) && isClear(preferenceValue) -> preferences.clear()
                isNull(preferenceValue) -> preferences.remove(entry.key)
                isString(preferenceValue) -> preferences.putString(
                    entry.key,
                    decodeString(preferenceValue)
                )
                isStringSet(preferenceValue) -> preferences.putStringSet(
                    entry.key,
                    decodeStringSet(preferenceValue)
                )
                isInt(preferenceValue) -> preferences.putInt(
                    entry.key,
                    decodeInt(preferenceValue)
                )
                isFloat(preferenceValue) -> preferences.putFloat(
                    entry.key,
                    decodeFloat(preferenceValue)
                )
                isLong(preferenceValue) -> preferences.putLong(
                    entry.key,
                    decodeLong(preferenceValue)
                )
                isBoolean(preferenceValue) -> preferences.putBoolean(
                    entry.key,
                    decodeBoolean(preferenceValue)
                )
            }
        }
        // All entries land as one batch; apply updates memory at once and writes to disk in the
        // background.
        preferences.apply()
        // Returns 1 for any batch that gets this far, whatever the number of entries.
        return 1
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw UnsupportedOperationException()
    }
}
