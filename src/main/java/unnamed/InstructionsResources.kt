/*
 * Gives the instructions popup its layout, which is the shared full-screen popup layout.
 */
package unnamed

/** Layouts of the SOS instructions popup. */
object InstructionsResources {
    val popupLayout = R.layout.full_screen_popup
}
