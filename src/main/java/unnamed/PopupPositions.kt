/*
 * Clamps a popup's start coordinate into 0 to window minus content. For example, x 300 with
 * content 200 and window 400 gives 100, and content wider than the window gives 0.
 */
package unnamed

/**
 * Keeps a popup inside the window: the start position is moved back so that the content fits,
 * and never before 0.
 */
internal fun horizontalPosition(x: Int, contentWidth: Int, windowWidth: Int, isLtr: Boolean): Int =
    x.coerceIn(0, maxOf(0, windowWidth - contentWidth))

internal fun verticalPosition(y: Int, contentHeight: Int, windowHeight: Int): Int =
    y.coerceIn(0, maxOf(0, windowHeight - contentHeight))
