/*
 * Returns a Double only when FloatNumberPattern's regex matches the whole string, and null
 * otherwise.
 */
package unnamed

fun String.toDoubleOrNull() = try {
    if (FloatNumberPattern.regex.matches(this)) {
        this.toDouble()
    } else {
        null
    }
} catch (e: NumberFormatException) {
    null
}
