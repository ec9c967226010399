/*
 * Closed and Opened are singletons, while Dragging values are equal whenever their fractions
 * match.
 */
package unnamed

/** Position of a modal popup: closed, fully open, or dragged with fraction 1 = open, 0 = closed. */
sealed class ModalValue {
    object Closed : ModalValue()
    object Opened : ModalValue()
    data class Dragging(val fraction: Float) : ModalValue()
}
