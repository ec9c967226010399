/*
 * Drives a screen where a child's age is either typed as a number or entered as a date of birth
 * split into day, month and year fields. View callbacks and internal events all pass through
 * obtainEvent into handleEvent. handleEvent updates the saved state (age, birth date, source) and
 * the viewState flow, and emits actions such as focusing a field, opening the date picker or
 * moving on. An attached view follows viewState to toggle its continue button, and follows actions
 * to hide the keyboard and refresh the family flow on navigation. Submitting saves either the
 * birth date with the whole years derived from it, or the typed age.
 */
package unnamed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.time.LocalDate
import java.time.Period
import java.time.format.DateTimeFormatter
import java.time.format.ResolverStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChildAgeViewModel(
    private val analyticsFacade: AnalyticsFacade,
    private val childFamilyInteractor: ChildFamilyInteractor,
    savedStateHandle: SavedStateHandle,
    childDateOfBirthExperiment: ChildDateOfBirthChecker,
    dateOrderProvider: DateOrderProvider,
    private val resourcesProvider: ResourcesProvider,
    private val familyFlow: FamilyFlowPresenter,
) : ViewModel(), ChildAgePresenter {

    /**
     * Holds the typed age, the parsed birth date and its source ("manual" or "picker"), stored
     * through savedStateHandle.
     */
    private var state by savedStateProperty(savedStateHandle, AgeState())
    val actions by actionEmitter<AgeAction>()
    /**
     * Starts with the date-of-birth fields shown according to hasNewEntries, in the order given by
     * dateOrderProvider; handleEvent later replaces the value with copies.
     */
    val viewState by savedStateHolder(
        savedStateHandle,
        AgeViewState(
            isDateOfBirthVisible = childDateOfBirthExperiment.hasNewEntries(),
            dateOfBirthInputs = dateOrderProvider.dateOfBirthInputs().toImmutableList(),
        )
    )

    /**
     * Every event, whether it comes from the view or from this class, is routed to handleEvent.
     */
    val obtainEvent by eventChannel(::handleEvent)

    init {
        if (childDateOfBirthExperiment.hasNewEntries()) {
            analyticsFacade.trackShownWithDateOfBirth()

            // When the date-of-birth fields are shown, focus is requested on the first one.
            actions.emit(AgeAction.FocusInput(0))
        } else {
            analyticsFacade.trackShown()
        }
    }

    // region ChildAgePresenter: the age screen of the first session (screen 76) types an age.
    private var view: ChildAgeView? = null
    /**
     * These are the collection jobs started by attach; detach cancels them, so each attach should
     * be paired with a detach.
     */
    private var viewJobs: List<Job> = emptyList()

    override fun attach(view: ChildAgeView) {
        this.view = view
        viewJobs = listOf(
            viewState.onEach { if (it.isButtonEnabled) view.enableContinue() else view.disableContinue() }
                .launchIn(viewModelScope),
            actions.flow.onEach {
                // Only navigation needs view work here; this collector ignores all other actions.
                if (it == AgeAction.NavigateToNextScreen) {
                    view.hideKeyboard()
                    familyFlow.refresh()
                }
            }.launchIn(viewModelScope),
        )
    }

    override fun detach() {
        viewJobs.forEach { it.cancel() }
        view = null
    }

    override fun onTextChanged(text: String) = obtainEvent(AgeEvent.AgeSelected(text))

    /** Continue submits only an age that enabled it. */
    override fun onContinue() {
        if (viewState.value.isButtonEnabled) obtainEvent(AgeEvent.Submit)
    }

    override fun onGo() = onContinue()
    // endregion

    private fun incompleteInputMessage(inputs: List<AgeViewState.DateOfBirthInput>): String? {
        // Gives the message only when every field is full yet no valid birth date is stored, for
        // example an impossible day or a date not before today. It reads state.birthDate, so
        // callers must set that first.
        return if (!inputs.all { it.text.length == it.maxLength })
            null
        else if (state.birthDate != null)
            null
        else
            resourcesProvider.getString(ChildAgeStrings.INCOMPLETE_INPUT)
    }

    /**
     * Returns the typed text as "yyyy-MM-dd" only when every field is full, all three kinds are
     * present, the year is 1900 or later, and the date is strictly before today. Otherwise it
     * returns null. Any parse failure also returns null, for example non-digit text, month "13" or
     * day "31" of February (the date is read strictly).
     */
    private fun parseBirthDate(inputs: List<AgeViewState.DateOfBirthInput>): String? {
        return try {
            if (inputs.all { it.text.length == it.maxLength }) {
                val day = inputs.filterIsInstance<AgeViewState.DateOfBirthInput.Day>().firstOrNull()
                val month =
                    inputs.filterIsInstance<AgeViewState.DateOfBirthInput.Month>().firstOrNull()
                val year = inputs.filterIsInstance<AgeViewState.DateOfBirthInput.Year>().firstOrNull()

                when {
                    day == null || month == null || year == null ->
                        null

                    year.text.toInt() < 1900 ->
                        null

                    // The pattern uses "uuuu" because with STRICT resolving "yyyy" is year-of-era
                    // and fails without an era field.
                    LocalDate.parse(
                        "${year.text}-${month.text}-${day.text}",
                        DateTimeFormatter.ofPattern("uuuu-MM-dd").withResolverStyle(ResolverStyle.STRICT),
                    ).isBefore(LocalDate.now()) ->
                        "${year.text}-${month.text}-${day.text}"

                    else ->
                        null
                }
            } else {
                null
            }
        } catch (_: Exception) {
            null
        }
    }

    private fun handleEvent(event: AgeEvent) {
        when (event) {
            AgeEvent.Submit ->
                submit()

            is AgeEvent.AgeSelected ->
                onAgeSelected(event.age)

            is AgeEvent.InputChanged -> {
                // Typing marks the date as entered by hand, and submit passes this source to
                // analytics.
                state = state.copy(source = "manual")

                val input = viewState.value.dateOfBirthInputs[event.index]
                val newInputs = updateInputs(viewState.value.dateOfBirthInputs, event.index, event.text)
                val date = parseBirthDate(newInputs)
                // The text is measured against the field's maxLength, so focus moves only once
                // this field has just been filled.
                val isInputCompleted = event.text.length == input.maxLength

                // This is set before the view state so that incompleteInputMessage sees the new
                // birth date.
                state = state.copy(birthDate = date)
                viewState.value = viewState.value.copy(
                    isButtonEnabled = date != null,
                    dateOfBirthInputs = newInputs,
                    error = incompleteInputMessage(newInputs),
                )

                if (isInputCompleted) {
                    moveFocusToInvalid(newInputs, event.index)
                }
            }

            is AgeEvent.PreviousInput -> {
                val previousIndex = event.index - 1

                // The first field has no previous field to move to.
                if (previousIndex < 0) {
                    return
                }

                val newInputs = viewState.value.dateOfBirthInputs

                updateInputs(newInputs, previousIndex, newInputs[previousIndex].text)

                actions.emit(AgeAction.FocusInput(previousIndex))
            }

            is AgeEvent.InputFocusLost -> {
                val inputs = viewState.value.dateOfBirthInputs
                val input = inputs[event.index]

                // Nothing to pad when the input is empty or already complete
                if (input.text.isEmpty() || input.text.length == input.maxLength) {
                    moveFocusToInvalid(viewState.value.dateOfBirthInputs, event.index)
                    return
                }

                // Day and month get zeros in front and the year gets them behind, so day "7"
                // becomes "07" and year "198" becomes "1980".
                val missingChars = input.maxLength - input.text.length
                val filling = "0".repeat(missingChars)

                val newInput = when (input) {
                    is AgeViewState.DateOfBirthInput.Day -> filling + input.text
                    is AgeViewState.DateOfBirthInput.Month -> filling + input.text
                    is AgeViewState.DateOfBirthInput.Year -> input.text + filling
                }

                val newInputs = updateInputs(viewState.value.dateOfBirthInputs, event.index, newInput)

                val date = parseBirthDate(newInputs)

                state = state.copy(birthDate = date)
                viewState.value = viewState.value.copy(
                    isButtonEnabled = date != null,
                    dateOfBirthInputs = newInputs,
                    error = incompleteInputMessage(newInputs),
                )

                // Focus moves on even when the padded date is invalid, because every field is now
                // either empty or full.
                moveFocusToInvalid(newInputs, event.index)
            }

            is AgeEvent.DatePickerOpened -> {
                analyticsFacade.trackDatePickerOpened()

                // The picker opens on the stored date, or on the date five years before today when
                // no valid date is stored.
                val date = state.birthDate?.let {
                    LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
                } ?: LocalDate.now().minusYears(5L)

                // The month is sent zero-based, so March goes as 2; DatePicked adds the 1 back.
                actions.emit(AgeAction.DatePickerRequest(date.dayOfMonth, date.monthValue - 1, date.year))
            }

            // Fill every input from the picked date
            is AgeEvent.DatePicked -> {
                state = state.copy(source = "picker")

                // Each field is padded to its maxLength, so day 5 becomes "05"; the year is padded
                // on the right, as typed years are.
                val newInputs = viewState.value.dateOfBirthInputs.map {
                    when (it) {
                        is AgeViewState.DateOfBirthInput.Day -> {
                            it.copy(text = "0".repeat(it.maxLength - event.day.toString().length) + event.day)
                        }

                        is AgeViewState.DateOfBirthInput.Month -> {
                            val month = event.month + 1
                            it.copy(text = "0".repeat(it.maxLength - month.toString().length) + month)
                        }

                        is AgeViewState.DateOfBirthInput.Year -> {
                            it.copy(text = event.year.toString() + "0".repeat(it.maxLength - event.year.toString().length))
                        }
                    }
                }.toImmutableList()

                // The picked date is parsed again rather than taken as it is, so a picked date of
                // today or later still leaves continue disabled.
                val date = parseBirthDate(newInputs)

                state = state.copy(birthDate = date)
                viewState.value = viewState.value.copy(
                    isButtonEnabled = date != null,
                    dateOfBirthInputs = newInputs,
                    error = incompleteInputMessage(newInputs),
                )

                actions.emit(AgeAction.NoAction)
            }

            is AgeEvent.PadInputs -> {
                // Only partly filled fields are padded, by the same rules as on focus loss; empty
                // or full fields are left as they are.
                val newInputs = viewState.value.dateOfBirthInputs.map { dateInput ->
                    if (dateInput.text.isEmpty() || dateInput.text.length == dateInput.maxLength) {
                        dateInput
                    } else {
                        val padCount = dateInput.maxLength - dateInput.text.length

                        when (dateInput) {
                            is AgeViewState.DateOfBirthInput.Day -> {
                                dateInput.copy(text = "0".repeat(padCount) + dateInput.text)
                            }

                            is AgeViewState.DateOfBirthInput.Month -> {
                                dateInput.copy(text = "0".repeat(padCount) + dateInput.text)
                            }

                            is AgeViewState.DateOfBirthInput.Year -> {
                                dateInput.copy(text = dateInput.text + "0".repeat(padCount))
                            }
                        }
                    }
                }.toImmutableList()

                val date = parseBirthDate(newInputs)

                state = state.copy(birthDate = date)
                viewState.value = viewState.value.copy(
                    isButtonEnabled = date != null,
                    dateOfBirthInputs = newInputs,
                    error = incompleteInputMessage(newInputs),
                )

                actions.emit(AgeAction.NoAction)
            }
        }
    }

    private fun onAgeSelected(age: String) {
        // Typing an age clears any birth date, so submit takes the age path.
        state = state.copy(age = age, birthDate = null)
        // The whole view state is replaced, so every field other than isButtonEnabled returns to
        // its AgeViewState default; an empty age disables continue.
        viewState.value = AgeViewState(isButtonEnabled = age.isNotEmpty())
    }

    private fun submit() {
        // A stored birth date takes priority over the typed age.
        state.birthDate?.let {
            analyticsFacade.trackBirthDateSubmitted(it, state.source)
            // Period.between counts only whole years, so a birth date one day short of five years
            // ago gives 4.
            val yearsBetween = Period.between(
                LocalDate.parse(it, DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                LocalDate.now(),
            )

            childFamilyInteractor.saveBirthDate(it)
            childFamilyInteractor.saveAge(yearsBetween.years)

            analyticsFacade.trackAgeSubmitted(yearsBetween.years)

            println(yearsBetween.years)
        } ?: run {
            // This path is reached only when no valid birth date is stored; the age text is read
            // as an Int.
            childFamilyInteractor.saveAge(state.age!!.toInt())

            analyticsFacade.trackAgeSubmitted(state.age!!.toInt())
        }

        // Navigation follows either path; the attached view then hides the keyboard and refreshes
        // the family flow.
        actions.emit(AgeAction.NavigateToNextScreen)
    }

    private fun moveFocusToInvalid(inputs: List<AgeViewState.DateOfBirthInput>, currentIndex: Int) {
        // When every field is full there is nothing to focus, so NoAction is emitted.
        if (inputs.all { it.text.length == it.maxLength }) {
            actions.emit(AgeAction.NoAction)
        } else {
            // Prefers the first incomplete field after currentIndex, else the first incomplete
            // field overall. With day full, month empty, year full and currentIndex 2, focus goes
            // to index 1.
            val nextIndex = inputs
                .indexOfFirst {
                    it.text.length < it.maxLength && inputs.indexOf(it) > currentIndex
                }.takeIf { it >= 0 } ?: inputs
                .indexOfFirst { it.text.length < it.maxLength }

            actions.emit(AgeAction.FocusInput(nextIndex))
        }
    }

    private fun updateInputs(
        inputs: List<AgeViewState.DateOfBirthInput>,
        currentIndex: Int,
        newText: String
    ): ImmutableList<AgeViewState.DateOfBirthInput> {
        // Copies every field and gives newText to the one at currentIndex; the when is needed
        // because each subtype has its own copy.
        return inputs.mapIndexed { index, input ->
            when (input) {
                is AgeViewState.DateOfBirthInput.Day ->
                    input.copy(text = if (currentIndex == index) newText else input.text)

                is AgeViewState.DateOfBirthInput.Month ->
                    input.copy(text = if (currentIndex == index) newText else input.text)

                is AgeViewState.DateOfBirthInput.Year ->
                    input.copy(text = if (currentIndex == index) newText else input.text)
            }
        }.toImmutableList()
    }
}
