/*
 * Exposes the debug_notification layout id as a Kotlin property.
 */
package unnamed

/** Layouts of the debug activities. */
object ActivityLayouts {
    val debug_notification = R.layout.debug_notification
}
