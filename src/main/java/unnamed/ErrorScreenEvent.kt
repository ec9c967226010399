/*
 * Lists the two user actions that the error screen's view model reacts to.
 */
package unnamed

/** What the child does on the error screen. */
sealed interface ErrorScreenEvent {
    object BackPressed : ErrorScreenEvent
    object CloseClicked : ErrorScreenEvent
}
