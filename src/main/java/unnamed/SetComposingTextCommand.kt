/*
 * An edit command that replaces the current composition, or the selection when there is none, with
 * the given text. It marks that text as the new composition and then moves the cursor relative to
 * it. Equality, hashing and toString use only the plain text and the cursor position, so
 * annotations never make two commands differ.
 */
package unnamed

class SetComposingTextCommand(
    private val annotatedString: AnnotatedText,
    val newCursorPosition: Int,
) : EditCommand {
    constructor(text: String, newCursorPosition: Int) : this(AnnotatedText(text), newCursorPosition)

    val text: String
        get() = annotatedString.text

    override fun applyTo(buffer: EditBuffer) {
        if (buffer.hasComposition()) {
            val start = buffer.compositionStart
            buffer.replace(buffer.compositionStart, buffer.compositionEnd, text)
            // Empty text sets no new composition span.
            if (text.length > 0) {
                buffer.setComposition(start, text.length + start)
            }
        } else {
            val start = buffer.cursorStart
            buffer.replace(buffer.cursorStart, buffer.cursorEnd, text)
            if (text.length > 0) {
                buffer.setComposition(start, text.length + start)
            }
        }

        val newCursor = buffer.cursor
        // A positive position counts from buffer.cursor, while zero or a negative position first
        // steps back over the text. With the cursor at 8 and text "abc": 1 gives 8, 2 gives 9, 0
        // gives 5, and -1 gives 4.
        val newCursorCandidate =
            if (newCursorPosition > 0) {
                newCursor + newCursorPosition - 1
            } else {
                newCursor + newCursorPosition - text.length
            }
        // The result is clamped to 0 through the buffer length, so out-of-range positions land on
        // the nearest end.
        val coercedCursor = newCursorCandidate.coerceIn(0, buffer.length)
        buffer.setCursor(coercedCursor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetComposingTextCommand) return false

        if (text != other.text) return false
        if (newCursorPosition != other.newCursorPosition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + newCursorPosition
        return result
    }

    override fun toString(): String = "SetComposingTextCommand(text='$text', newCursorPosition=$newCursorPosition)"
}
