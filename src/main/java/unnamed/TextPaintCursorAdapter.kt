/*
 * Finds cursor positions around an offset by asking the TextPaint for the next or previous valid
 * cursor, using the whole text as context and treating it as left-to-right.
 */
package unnamed

import android.graphics.Paint
import android.text.TextPaint

internal class TextPaintCursorAdapter(
    private val text: CharSequence,
    private val paint: TextPaint
) : TextCursorBase() {
    override fun getCursorAfter(offset: Int): Int = paint.getTextRunCursor(
        text,
        0,
        text.length,
        false,
        offset,
        Paint.CURSOR_AFTER
    )

    override fun getCursorBefore(offset: Int): Int = paint.getTextRunCursor(
        text,
        0,
        text.length,
        false,
        offset,
        Paint.CURSOR_BEFORE
    )
}
