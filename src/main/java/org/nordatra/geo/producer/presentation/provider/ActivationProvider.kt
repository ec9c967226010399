package org.nordatra.geo.producer.presentation.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import unnamed.Logger5
import unnamed.ProducerRegistry

class ActivationProvider: ContentProvider() {
    companion object {
        private const val TAG = "AuthorityProvider"

        private const val SELECTION_JWT_TOKEN = "SelectionJwtToken"
        private const val SELECTION_ACTIVATION = "SelectionActivation"
        private const val SELECTION_STATE = "SelectionState"
        private const val SELECTION_LOGS = "SelectionLogs"
    }
    /**
     * Only this app's own package may call. A null calling package is rejected the same way as a
     * foreign one.
     */
    private fun checkCallerPackage() {
        val callerPackage: String? = this.callingPackage
        callerPackage ?: run {
            throw SecurityException("Provider doesn't allow granting of Uri permissions");
        }
        if (callerPackage != this.context?.packageName) {
            throw SecurityException("Provider doesn't allow granting of Uri permissions");
        }
    }
    /**
     * Deactivates whatever the uri or selection, and always reports zero rows deleted.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        Logger5.logInfo(TAG, "delete")
        checkCallerPackage()
        ProducerRegistry.sdk.getActivationInteractor().reset()
        return 0
    }

    override fun getType(uri: Uri): String {
        return "vnd.android.cursor.item/vnd.AuthorityCheckProvider.item"
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        Logger5.logInfo(TAG, "Insert")
        checkCallerPackage()
        // Null values make insert a no-op. A missing ProducerId throws a NullPointerException at
        // the !!, and runBlocking holds the calling thread until activation finishes.
        values?.let {
            val producerId = it.getAsString("ProducerId")
            runBlocking {
                ProducerRegistry.sdk.getActivationInteractor()
                    .activateAsync(producerId!!)
            }
        }
        return null
    }

    override fun onCreate(): Boolean {
        return true
    }

    override fun query(
        uri: Uri, projection: Array<out String>?,
        selection: String?, selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        checkCallerPackage()
        // Every query needs selectionArgs, even selections that never read them. Activation and
        // state read selectionArgs[0].
        if (selectionArgs == null) {
            Logger5.logError(TAG, "No authorisation data")
            throw Exception("No authorisation data")
        }
        val c = MatrixCursor(arrayOf("result","error","stackTrace"))
        val sb = c.newRow()
        // An unknown selection leaves the new row unfilled, so the cursor still returns one row
        // with no values.
        when (selection) {
            SELECTION_JWT_TOKEN -> {
                val jwtToken = runBlocking {
                    ProducerRegistry.sdk.getActivationInteractor().getJwtToken()
                }
                sb.add(jwtToken).add("")
            }
            SELECTION_ACTIVATION -> {
                try {
                    val activationResult = runBlocking {
                        ProducerRegistry.sdk.getActivationInteractor().activateSync(selectionArgs[0])
                    }
                    sb.add(activationResult).add("").add("")
                } catch (t: Exception) {
                    // Reports the immediate cause when there is one, otherwise the exception
                    // itself.
                    var throwable: Throwable = t
                    t.cause?.let { tt ->
                        throwable = tt
                    }
                    Logger5.logThrowable(TAG, throwable)
                    sb.add("")
                        .add(throwable.message ?: throwable.localizedMessage)
                        .add(throwable.stackTraceToString())
                }
            }
            SELECTION_STATE -> {
                val state = runBlocking {
                    ProducerRegistry.sdk.getActivationInteractor().getState(selectionArgs[0])
                }
                // State is sent as its enum ordinal, so reordering the enum constants changes what
                // callers read.
                sb.add(state.ordinal)
                    .add("")
            }
            SELECTION_LOGS -> {
                val logs = runBlocking(Dispatchers.IO) {
                    try {
                        Pair(ProducerRegistry.sdk.locationStore.saveLogs(), "")
                    } catch (t: Exception) {
                        Pair("", t.message ?: t.localizedMessage)
                    }
                }
                sb.add(logs.first)
                    .add(logs.second)
            }
        }
        return c
    }

    override fun update(
        uri: Uri, values: ContentValues?, selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw NotImplementedError()
    }
}
