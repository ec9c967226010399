package unnamed

fun Char.charEquals(other: Char, ignoreCase: Boolean): Boolean {
    if (this == other) return true
    if (!ignoreCase) return false

    val thisUpper = Character.toUpperCase(this)
    val otherUpper = Character.toUpperCase(other)

    // The lowercase check catches characters whose uppercase forms differ but whose lowercase
    // forms agree.
    return thisUpper == otherUpper || Character.toLowerCase(thisUpper) == Character.toLowerCase(otherUpper)
}

// True for a UTF-16 high surrogate code unit (U+D800..U+DBFF).
fun Char.isHighSurrogate(): Boolean = this >= '\uD800' && this < '\uDC00'
