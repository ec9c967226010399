/*
 * Guesses whether a buffer holds readable text by copying up to its first 64 bytes and decoding at
 * most 16 UTF-8 code points from the copy, so the original buffer is not consumed.
 */
package unnamed

import java.io.EOFException

fun Buffer.isPlainText(): Boolean {
    return try {
        val prefix = Buffer()
        val byteCount = this.size.coerceAtMost(64)
        this.copyTo(prefix, 0, byteCount)

        var codePointCount = 0
        while (codePointCount < 16 && !prefix.exhausted()) {
            codePointCount++
            val codePoint = prefix.readUtf8CodePoint()
            // Control characters other than whitespace mark binary data: a NUL returns false,
            // while tab or newline passes.
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        // An empty buffer also reaches here and counts as text.
        true
    } catch (e: EOFException) {
        // Truncated UTF-8 sequence.
        false
    }
}
