/*
 * Helpers for header maps: merging one StringValuesMap into another, and turning ktor Headers into
 * a plain map of string lists.
 */
package unnamed

import io.ktor.http.Headers

private fun entriesEqual(a: Set<Map.Entry<String, List<String>>>, b: Set<Map.Entry<String, List<String>>>): Boolean =
    a == b

private fun hashWithSeed(entries: Set<Map.Entry<String, List<String>>>, seed: Int): Int =
    seed * 31 + entries.hashCode()

infix fun StringValuesMap.appendAll(builder: StringValuesMap): StringValuesMap {
    builder.entries().forEach { (key, value) ->
        appendAll(key, value)
    }
    // Returns the receiver, so merges can be chained.
    return this
}

fun Headers.toHeaderMap(): Map<String, List<String>> =
    entries().associate { (name, values) -> name to values.toList() }
