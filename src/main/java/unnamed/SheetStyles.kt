/*
 * The one layout resource id, taken from the generated R class.
 */
package unnamed

/** Base layouts of the bottom sheets. */
object SheetStyles {
    val fullBottomSheet = R.layout.full_bottom_sheet
}
