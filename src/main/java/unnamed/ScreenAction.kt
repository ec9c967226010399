/*
 * Three singletons, so handlers can match them exhaustively with when.
 */
package unnamed

/** What the user does on a notice screen: its two buttons or back. */
sealed interface ScreenAction {
    object Primary : ScreenAction
    object Secondary : ScreenAction
    object Back : ScreenAction
}
