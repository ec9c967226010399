/*
 * Returns ExtendedSourceReader when json.settings.useExtendedReader is set, else a plain
 * SourceReader.
 */
package unnamed

object SourceFactory {

    fun create(json: JsonFormat, source: String): SourceReader = if (json.settings.useExtendedReader) {
        ExtendedSourceReader(source)
    } else {
        SourceReader(source)
    }
}
