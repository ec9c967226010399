/*
 * Resource ids of the SOS widget's root, idle view, active view and active label.
 */
package unnamed

import org.nordatra.app.R

/** View ids inside the SOS widget layout. */
object WidgetViewIds {
    val widgetRoot = R.id.widgetRoot
    val idleView = R.id.idleView
    val activeView = R.id.activeView
    val activeLabel = R.id.activeLabel
}
