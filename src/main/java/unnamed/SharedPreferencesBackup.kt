/*
 * A call does nothing unless backupHelper.isReady(); otherwise it writes one snapshot per postfix,
 * replacing any earlier file of that name.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import java.io.File
import java.io.ObjectOutputStream

/**
 * Copies a preferences file's entries into the app's own files (shared_prefs_backup/<postfix>),
 * once the backup helper is ready; the copy is a serialized map of the entries.
 */
internal class SharedPreferencesBackup(
    private val backupHelper: ReadyCheck,
    private val context: Context,
) {
    fun backup(sharedPreferences: SharedPreferences, backupPrefsNamePostfix: String) {
        if (!backupHelper.isReady()) return
        // mkdirs creates the folder on first use and does nothing once it exists.
        val file = File(File(context.filesDir, "shared_prefs_backup").apply { mkdirs() }, backupPrefsNamePostfix)
        // HashMap is Serializable, so the copy can be written as one object; use closes the stream
        // even when writing throws.
        ObjectOutputStream(file.outputStream()).use { it.writeObject(HashMap(sharedPreferences.all)) }
    }
}
