/*
 * Each call resolves geo_logs/geo_log.txt under the cache directory, makes sure the directory
 * exists, removes any old file and creates an empty one. Every step that fails throws IOException,
 * so a returned file always exists.
 */
package app.session

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Gives ProcessInteractor.saveLogs a fresh file for one log dump, in the app's cache directory.
 * The previous dump is replaced, so only the latest one takes space.
 */
class LogFileCreator(private val context: Context) {

    @Throws(IOException::class)
    fun createLogFile(): File {
        val directory = File(context.cacheDir, DIRECTORY)
        // An existing directory is reused; mkdirs also creates any missing parents.
        if (!directory.exists() && !directory.mkdirs()) {
            throw IOException("Can't create ${directory.absolutePath}")
        }
        val file = File(directory, FILE_NAME)
        // Deleting first lets createNewFile start from an empty file.
        if (file.exists() && !file.delete()) {
            throw IOException("Can't delete ${file.absolutePath}")
        }
        if (!file.createNewFile()) {
            throw IOException("Can't create ${file.absolutePath}")
        }
        return file
    }

    private companion object {
        const val DIRECTORY = "geo_logs"
        const val FILE_NAME = "geo_log.txt"
    }
}
