/*
 * Lays out the welcome screen as one vertically scrolling column: avatar, highlighted text, a
 * flexible gap, store options, and a bottom start button. Everything it shows comes from
 * WelcomeState. Each user action goes out through eventHandler as a WelcomeEvent, and the
 * composable keeps no state of its own beyond the scroll position.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.nordatra.app.R

@Composable
fun WelcomeView(state: WelcomeState, eventHandler: (WelcomeEvent) -> Unit) {
    // The system bar paddings come after verticalScroll, so they apply inside the scrolled content
    // and move with it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.welcome_background))
            .verticalScroll(rememberScrollState())
            .statusBarsPadding()
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Avatar(
            AvatarIndicator.OFF,
            state.avatarRes,
            Modifier.padding(top = 80.dp),
            AvatarSize.Medium
        )
        HighlightedText(
            state.text,
            state.highlightedText,
            Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
            AppTheme.typography.body.copy(color = colorResource(R.color.welcome_text)),
            fontWeight = TextWeight.MEDIUM
        )
        // Keeps at least 32 dp between the text and the options and takes spare height through
        // weight.
        Spacer(Modifier.defaultMinSize(minHeight = 32.dp).weight(1f))
        // Each option callback maps to its own WelcomeEvent; the toggle's argument is passed on
        // inside CheckChanged.
        WelcomeOptions(
            onToggleSelect = { eventHandler(WelcomeEvent.CheckChanged(it)) },
            onPrimaryClick = { eventHandler(WelcomeEvent.PrimaryStoreClick) },
            onSecondaryClick = { eventHandler(WelcomeEvent.SecondaryStoreClick) }
        )
        BottomPanel {
            // Enablement comes from state.isButtonEnabled; a click sends StartClick.
            PrimaryButton(
                text = stringResource(R.string.welcome_button),
                buttonState = state.isButtonEnabled,
                onButtonClick = { eventHandler(WelcomeEvent.StartClick) }
            )
        }
    }
}
