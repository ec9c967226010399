/*
 * Both methods return resource ids rather than drawables or views.
 */
package unnamed

/** A full-screen popup with its own background and close icon. */
interface PopupScreen {
    fun getCloseIconResId(): Int
    fun getBackgroundResId(): Int
}
