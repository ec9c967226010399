/*
 * Converts lists of cell descriptions to and from JSON text with the default kotlinx.serialization
 * Json settings.
 */
package app.session

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class CellInfoJsonMapper {
    /**
     * Throws a serialization exception when the text is malformed or an element lacks a field.
     */
    fun decodeCellInfos(value: String): List<LbsSample.CellInfo2> {
        return Json.decodeFromString<List<LbsSample.CellInfo2>>(value)
    }

    fun encodeCellInfos(cellInfos: List<LbsSample.CellInfo2>): String {
        return Json.encodeToString<List<LbsSample.CellInfo2>>(cellInfos)
    }
}
