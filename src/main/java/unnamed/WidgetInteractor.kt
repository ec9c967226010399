/*
 * Single flag deciding whether the SOS widget instructions button shows.
 */
package unnamed

/** Whether the SOS widget instructions button is to be shown. */
interface WidgetInteractor {
    val isVisible: Boolean
}
