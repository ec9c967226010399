/*
 * Renders the age entry screen in one of two forms chosen by state.isDateOfBirthVisible: a row of
 * date-of-birth digit segments with a calendar icon, or a single age field. The date segments
 * never apply input themselves; each keystroke, IME action, backspace on an empty segment,
 * calendar tap and continue tap goes out through onEvent as an AgeViewEvent, and the caller
 * answers with new state. Commands come back through the actions Flow, which AgeView collects to
 * move focus among three shared FocusRequesters, hide the keyboard, go back or open a
 * DatePickerDialog whose result returns through DateSetListener as another event.
 */
package unnamed

import android.app.DatePickerDialog
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * With the default arguments, emptyFlow completes at once so no commands are ever handled, and
 * events and back presses are dropped.
 */
@Composable
fun AgeView(
    state: AgeViewState,
    actions: Flow<UiActions> = emptyFlow(),
    onEvent: (AgeViewEvent) -> Unit = {},
    onBack: () -> Unit = {},
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // One requester for each date segment index from 0 to 2. They are created here rather than in
    // AgeDateOfBirthView so the action collector below can move focus into a segment by its index.
    val focus0 = remember { FocusRequester() }
    val focus1 = remember { FocusRequester() }
    val focus2 = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    // Actions are collected only while the screen is at least started
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below STARTED. It starts a
        // fresh collect call on each return to STARTED.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Main.immediate keeps collection on the main thread, which focus, keyboard and dialog
            // calls need, and it skips an extra dispatch when the code is already there.
            withContext(Dispatchers.Main.immediate) {
                // Each emission is a batch holding several actions, which are dispatched in
                // iteration order.
                actions.collect { batch ->
                    for (action in batch) {
                        when (action) {
                            is AgeAction -> when (action) {
                                AgeAction.Default -> scope.launch { }
                            }

                            is NavigationAction -> scope.launch {
                                // Launched in the composition scope, so the job is tied to AgeView
                                // leaving composition rather than to the lifecycle-bound
                                // collector. It is not cancelled when collection stops.
                                when (action) {
                                    NavigationAction.Back -> onBack()
                                    is NavigationAction.Focus -> {
                                        // The keyboard is shown before focus is requested. An
                                        // index other than 0, 1 or 2 still shows the keyboard but
                                        // moves no focus.
                                        keyboardController?.show()
                                        when (action.index) {
                                            0 -> focus0.requestFocus()
                                            1 -> focus1.requestFocus()
                                            2 -> focus2.requestFocus()
                                        }
                                    }

                                    is NavigationAction.ClearFocus -> {
                                        // Clearing focus ends editing in whichever segment holds
                                        // it, and then the keyboard is hidden. If the controller
                                        // is null, only focus is cleared.
                                        focusManager.clearFocus()
                                        keyboardController?.hide()
                                    }

                                    is NavigationAction.ShowDatePicker -> {
                                        // The dialog opens on the action's year, month and day.
                                        // The platform DatePicker counts months from zero, so
                                        // month 0 is January. The chosen date comes back through
                                        // DateSetListener as AgeViewEvent.DateSet.
                                        val dialog = DatePickerDialog(
                                            context,
                                            R.style.DatePickerTheme,
                                            DateSetListener(onEvent),
                                            action.year,
                                            action.month,
                                            action.day
                                        )
                                        // Capping maxDate at the current time keeps any future
                                        // date from being selected.
                                        dialog.datePicker.maxDate = System.currentTimeMillis()
                                        dialog.show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    // Only one form is composed at a time. Switching isDateOfBirthVisible disposes the other form,
    // including the local age text held by AgeOnlyCountView.
    if (state.isDateOfBirthVisible) {
        AgeDateOfBirthView(state, onEvent, focus0, focus1, focus2)
    } else {
        AgeOnlyCountView(state, onEvent)
    }
}

/**
 * Each segment's text comes from state, so what the user types appears only after the caller
 * handles FieldTextChanged and returns updated inputs.
 */
@Composable
private fun AgeDateOfBirthView(
    state: AgeViewState,
    onEvent: (AgeViewEvent) -> Unit,
    focus0: FocusRequester,
    focus1: FocusRequester,
    focus2: FocusRequester
) {
    // A dedicated interaction source with indication null lets the whole background take taps
    // without a ripple. Those taps report OutsideClick instead of clearing focus here.
    val dateOfBirthInteractionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.screen_background))
            .clickable(
                interactionSource = dateOfBirthInteractionSource,
                indication = null,
                onClick = { onEvent(AgeViewEvent.OutsideClick) },
            )
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenHeader(
            R.string.age_date_title,
            R.string.age_date_subtitle,
            Modifier.padding(horizontal = 32.dp, vertical = 56.dp)
        )
        Row(modifier = Modifier.padding(10.dp)) {
            // A slash is drawn before every segment except the first, so three inputs render as
            // segment / segment / segment.
            state.dateOfBirthInputs.forEachIndexed { index, item ->
                if (index != 0) {
                    Text(
                        text = "/",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(horizontal = 4.dp),
                        style = AppTheme.typography.headline.copy(
                            color = colorResource(R.color.text_primary),
                            fontSize = 24.sp,
                            fontWeight = FontWeight(800)
                        )
                    )
                }
                // Each segment's width is item.desiredWidth taken as dp. Every event carries the
                // segment index, and state.maxInputs picks Next or Done as the IME key for all
                // segments at once.
                DateOfBirthInputField(
                    modifier = Modifier.width(item.desiredWidth.dp),
                    value = item.text,
                    placeholder = stringResource(item.placeholderRes),
                    focusRequester = when (index) {
                        // Indexes past 2 have no requester, so their iteration returns here and no
                        // text field is composed for them.
                        0 -> focus0
                        1 -> focus1
                        2 -> focus2
                        else -> return@forEachIndexed
                    },
                    maxLength = item.maxLength,
                    imeAction = if (state.maxInputs) ImeAction.Next else ImeAction.Done,
                    onImeAction = { onEvent(AgeViewEvent.KeyboardAction(index)) },
                    onBackspace = { onEvent(AgeViewEvent.FieldBackspace(index)) },
                    onTextChanged = { text -> onEvent(AgeViewEvent.FieldTextChanged(text, index)) }
                )
            }
            // The tinted calendar icon only reports CalendarClick. The picker opens when the
            // caller sends back ShowDatePicker.
            Image(
                painter = painterResource(R.drawable.ic_calendar),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable { onEvent(AgeViewEvent.CalendarClick) },
                colorFilter = ColorFilter.tint(colorResource(R.color.accent))
            )
        }
        // Copying the property into a local lets the null check smart-cast it to a String for
        // Text.
        val error = state.error
        if (error != null) {
            Text(
                text = error,
                modifier = Modifier
                    .padding(horizontal = 32.dp)
                    .padding(top = 6.dp),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.caption.copy(color = colorResource(R.color.error))
            )
        }
        // The weighted spacer takes all leftover height. Together with the insets padding on the
        // column, it pins the continue button above the system bars and the keyboard.
        Spacer(modifier = Modifier.weight(1f))
        BottomBar {
            PrimaryButton(
                stringResource(R.string.age_continue),
                enabled = state.isButtonEnabled,
                onClick = { onEvent(AgeViewEvent.ContinueClick) }
            )
        }
    }
}

/**
 * Unlike the date form, this field's text lives in local remembered state. The parent hears only
 * about accepted values, through AgeChanged.
 */
@Composable
private fun AgeOnlyCountView(
    state: AgeViewState,
    onEvent: (AgeViewEvent) -> Unit
) {
    val focusManager = LocalFocusManager.current
    // Background taps clear focus directly here instead of sending an event.
    val ageInteractionSource = remember { MutableInteractionSource() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.screen_background))
            .clickable(
                interactionSource = ageInteractionSource,
                indication = null,
                onClick = { focusManager.clearFocus() },
            )
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.age_count_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 32.dp,
                    top = 56.dp,
                    end = 32.dp,
                    bottom = 12.dp
                ),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.title.copy(color = colorResource(R.color.text_primary))
        )
        // This text is never read from state, so the parent cannot prefill or overwrite it, and it
        // starts empty each time this view enters composition.
        var age by remember { mutableStateOf("") }
        val ageFocusRequester = remember { FocusRequester() }
        InputField(
            Modifier.padding(horizontal = 32.dp, vertical = 12.dp),
            age,
            placeholder = stringResource(R.string.age_count_hint),
            focusRequester = ageFocusRequester,
            keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.NumberPassword),
            singleLine = true,
            maxLength = 2,
            onValueChange = { value ->
                if (!value.startsWith("0")) {
                    // Reaching here means the value has no leading zero. Values such as "0" or
                    // "05" are dropped and the field keeps its old text, while an empty string
                    // passes so the field can be cleared.
                    age = value
                    onEvent(AgeViewEvent.AgeChanged(value))
                }
            }
        )
        Spacer(modifier = Modifier.weight(1f))
        BottomBar {
            PrimaryButton(
                stringResource(R.string.age_continue),
                enabled = state.isButtonEnabled,
                onClick = { onEvent(AgeViewEvent.ContinueClick) }
            )
        }
        // Runs after the first composition, once the requester is attached to the field, so the
        // age field takes focus when the view appears.
        LaunchedEffect(Unit) { ageFocusRequester.requestFocus() }
    }
}

/**
 * Draws one borderless digit segment: a centered BasicTextField inside a Material decoration box
 * that shows the placeholder, with no container, underlined by a 2dp divider.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun DateOfBirthInputField(
    modifier: Modifier,
    value: String,
    placeholder: String,
    focusRequester: FocusRequester,
    maxLength: Int,
    imeAction: ImeAction,
    onImeAction: KeyboardActionScope.() -> Unit,
    onBackspace: () -> Unit,
    onTextChanged: (String) -> Unit,
) {
    Column(modifier = modifier) {
        val colors = getColors()
        // Selection handle and highlight colors reach the BasicTextField only through this
        // composition local.
        CompositionLocalProvider(LocalTextSelectionColors provides getSelectionColors()) {
            val interactionSource = remember { MutableInteractionSource() }
            // Zero padding keeps the default text-field insets from squeezing the centered digits
            // inside the narrow segment width.
            val contentPadding = TextFieldDefaults.contentPaddingWithoutLabel(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = 0.dp
            )
            Box {
                // Input is cleaned before it leaves: non-digits are removed and the rest is cut to
                // maxLength, so "1.5a7" with maxLength 2 becomes "15". The key handler is
                // remembered per value, so it checks the current text when deciding whether a
                // backspace lands on an empty segment.
                BasicTextField(
                    value = value,
                    onValueChange = { text ->
                        onTextChanged(text.filter { it.isDigit() }.take(maxLength))
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.TopCenter)
                        .focusRequester(focusRequester)
                        .onKeyEvent(remember(value, onBackspace) { BackspaceKeyHandler(value, onBackspace) }),
                    readOnly = false,
                    textStyle = AppTheme.typography.headline.copy(
                        color = colorResource(R.color.text_primary),
                        fontSize = 24.sp,
                        fontWeight = FontWeight(800),
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    ),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Decimal,
                        imeAction = imeAction
                    ),
                    keyboardActions = KeyboardActions(onAny = onImeAction),
                    singleLine = true,
                    maxLines = 1,
                    onTextLayout = {},
                    interactionSource = interactionSource,
                    cursorBrush = SolidColor(colorResource(R.color.accent)),
                    decorationBox = { innerTextField ->
                        TextFieldDefaults.DecorationBox(
                            value = value,
                            innerTextField = innerTextField,
                            enabled = true,
                            singleLine = true,
                            visualTransformation = VisualTransformation.None,
                            interactionSource = interactionSource,
                            placeholder = { DefaultPlaceholder(placeholder) },
                            colors = colors,
                            contentPadding = contentPadding,
                            container = {},
                        )
                    },
                )
            }
        }
        // A 2dp line in the divider color under the text serves as the segment's underline,
        // because the decoration box draws no container.
        Box(
            modifier = Modifier
                .padding(top = 0.dp)
                .height(2.dp)
                .fillMaxWidth()
                .background(colorResource(R.color.divider))
        )
    }
}

/**
 * The placeholder is centered across the segment width to line up with the centered input text.
 */
@Composable
private fun DefaultPlaceholder(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body.copy(color = colorResource(R.color.text_secondary))
    )
}

/**
 * Focused and unfocused entries use the same colors, so a segment looks the same whether or not it
 * has focus.
 */
@Composable
private fun getColors(): TextFieldColors = TextFieldDefaults.colors(
    focusedTextColor = colorResource(R.color.text_primary),
    unfocusedTextColor = colorResource(R.color.text_primary),
    focusedContainerColor = colorResource(R.color.field_background),
    unfocusedContainerColor = colorResource(R.color.field_background),
    disabledContainerColor = colorResource(R.color.field_background_disabled),
    cursorColor = colorResource(R.color.accent),
    focusedPlaceholderColor = colorResource(R.color.text_secondary),
    unfocusedPlaceholderColor = colorResource(R.color.text_secondary),
)

/**
 * Handles use the accent color, and the selection background uses that same color at 10 percent
 * alpha.
 */
@Composable
private fun getSelectionColors() = TextSelectionColors(
    handleColor = colorResource(R.color.accent),
    backgroundColor = colorResource(R.color.accent).copy(alpha = 0.1f)
)
