/*
 * A string resource id; resolve it with getString before showing it.
 */
package unnamed

/** Toolbar titles of the toolbar activities. */
object ToolbarResources {
    val chat: Int = R.string.chat_title
}
