/*
 * Makes a span of text clickable so that a tap opens the wrapped link.
 */
package unnamed

import android.text.style.ClickableSpan
import android.view.View

private class LinkClickableSpan(
    private val link: SpanLink
) : ClickableSpan() {

    override fun onClick(widget: View) {
        link.open()
    }
}
