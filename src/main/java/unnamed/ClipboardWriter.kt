/*
 * One-method contract that takes the text and a label to go with it.
 */
package unnamed

/** Puts text on the system clipboard. */
interface ClipboardWriter {
    fun copyText(text: CharSequence, label: CharSequence)
}
