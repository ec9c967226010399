/*
 * Two sealed sets for the age screen: AgeEvent goes from the screen to the view model, and
 * AgeAction comes back. Because both are sealed, a when over either must cover every case, so
 * adding a case forces every such handler to change.
 */
package unnamed

/** What the age screen tells its view model. */
sealed interface AgeEvent {
    object Submit : AgeEvent
    data class AgeSelected(val age: String) : AgeEvent
    /**
     * index selects the input that changed.
     */
    data class InputChanged(val index: Int, val text: String) : AgeEvent
    data class PreviousInput(val index: Int) : AgeEvent
    data class InputFocusLost(val index: Int) : AgeEvent
    object DatePickerOpened : AgeEvent
    /** The month is zero-based, as the date picker gives it. */
    data class DatePicked(val day: Int, val month: Int, val year: Int) : AgeEvent
    object PadInputs : AgeEvent
}

/** What the age view model asks the screen to do once. */
sealed interface AgeAction {
    data class FocusInput(val index: Int) : AgeAction
    /** The month is zero-based, as the date picker takes it. */
    data class DatePickerRequest(val day: Int, val month: Int, val year: Int) : AgeAction
    object NoAction : AgeAction
    object NavigateToNextScreen : AgeAction
}
