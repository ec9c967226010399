/*
 * Works on the Editable while it grows. A SPAN_MARK_MARK marker stays at its offset when text is
 * inserted there, so it keeps the position where the tag opened.
 */
package unnamed

import android.text.Editable
import android.text.Spannable
import android.text.Spanned

/**
 * Helpers for Html.TagHandler: an opening tag marks its position with a marker object, the closing
 * tag replaces the last such marker with the real span over the text between them.
 */
object HtmlSpans {

    @JvmStatic
    fun start(text: Editable, mark: Any) {
        val len = text.length
        text.setSpan(mark, len, len, Spannable.SPAN_MARK_MARK)
    }

    @JvmStatic
    fun end(text: Editable, kind: Class<*>, repl: Any) {
        val len = text.length
        val marks = text.getSpans(0, len, kind)
        // A closing tag with no open marker of that kind is ignored; with nested tags of one kind
        // the last span getSpans returns is taken.
        val mark = marks.lastOrNull() ?: return
        val where = text.getSpanStart(mark)
        text.removeSpan(mark)
        // An empty element, such as a marker at 10 closed when the length is 10, only loses its
        // marker and gets no span.
        if (where != len) {
            text.setSpan(repl, where, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
