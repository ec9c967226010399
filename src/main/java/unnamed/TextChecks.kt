/*
 * True once any character is a letter or lies outside ASCII.
 */
package unnamed

fun containsLetters(text: String): Boolean {
    return hasLetterOrNonAscii(text)
}

private fun hasLetterOrNonAscii(text: String): Boolean {
    for (i in text.indices) {
        // Codes above 127 count even for non-letters; empty text gives false.
        if (text[i].code > 127 || Character.isLetter(text[i])) {
            return true
        }
    }
    return false
}
