/*
 * Exposes the three layout view ids as properties under the names shown.
 */
package unnamed

/** View ids of the full-screen popup layout: its pin, dimmed background and sheet view. */
object PopupResources {
    val backButton = R.id.popupPin
    val closeButton = R.id.popupDarkBackground
    val background = R.id.popupBehaviorView
}
