/*
 * Packs a file lazily: nothing runs until subscription, and an I/O failure reaches onError.
 */
package unnamed

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Packs one file into a zip archive in a folder, named after the file with the given extension. */
class ZipProvider {
    fun zip(dir: String, file: File, extension: String): ObservableSource<File> = Observable.fromCallable {
        // An existing archive of that name is truncated and rewritten; report.txt with extension
        // zip gives dir/report.zip holding one entry, report.txt.
        val archive = File(dir, "${file.nameWithoutExtension}.$extension")
        ZipOutputStream(archive.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry(file.name))
            file.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        archive
    }
}
