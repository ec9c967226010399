/*
 * Exposes the SOS widget's layout resource id from one object.
 */
package unnamed

import org.nordatra.app.R

/** Layouts of the home-screen widgets. */
object WidgetLayouts {
    val sosWidget = R.layout.sos_widget
}
