/*
 * Holds the same two view ids as SheetResources, under other names.
 */
package unnamed

/** Ids of the full bottom sheet base layout: its dimmed background and the view that carries the sheet behaviour. */
object SheetOptions {
    val wrapContentHeight = R.id.sheetDarkBackground
    val alwaysExpandedInLandscape = R.id.sheetBehaviorView
}
