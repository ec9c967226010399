/*
 * Supplies the extension, without a leading dot, for the zipped log export.
 */
package unnamed

/** The file extension of the zipped log export. */
class LogExtensionProvider {
    fun getExtension(): String = "zip"
}
