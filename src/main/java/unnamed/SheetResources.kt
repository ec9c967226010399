/*
 * Values are read from the generated R class on first access.
 */
package unnamed

/** View ids of the full bottom sheet base layout: the dimmed background and the sheet view. */
object SheetResources {
    val primary = R.id.sheetDarkBackground
    val secondary = R.id.sheetBehaviorView
}
