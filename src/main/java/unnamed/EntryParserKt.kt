/*
 * Splits text on commas, then splits each entry on semicolons into a trimmed type and trimmed
 * arguments.
 */
package unnamed

internal fun parseEntries(value: String): List<ParsedEntry> = value.split(",").map { entry ->
    val parts = entry.split(";")
    val type = parts.first().trim()
    val args = parts.drop(1).map { it.trim() }
    ParsedEntry(type, args)
}
