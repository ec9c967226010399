/*
 * Holds fixed horizontal paddings: 0.px at start, 9.px at end.
 */
package unnamed

object LayoutDimens {

    val startPadding = 0.px

    val endPadding = 9.px
}
