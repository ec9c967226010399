/*
 * Pairs a saved picture file with its path, and holds the upload address, which stays empty until
 * setUploadResult stores one.
 */
package unnamed

import java.io.File

/** A picture saved for upload: its file and path, and once uploaded, the address it got. */
class ImageResult(private val file: File, val path: String) {

    var uploadResult: String = ""
        private set

    fun getFile(): File = file

    fun setUploadResult(url: String) {
        uploadResult = url
    }
}
