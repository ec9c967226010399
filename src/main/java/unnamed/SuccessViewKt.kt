/*
 * Lays out the success screen as a full-screen box. Inside, a centred column holds the content,
 * and a weighted spacer pushes the button panel to the bottom. The only input that changes the
 * screen is the avatar image from state.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.nordatra.app.R

/**
 * The success screen: the illustration, the title with its subtitle, and at the bottom the button
 * that reports [SuccessEvent.ButtonClicked].
 */
@Composable
fun SuccessView(
    state: SuccessState,
    eventHandler: (SuccessEvent) -> Unit,
) {
    // The box paints the background behind the system bars and then pads the content by the
    // status-bar and navigation-bar insets, so the column sits between the two bars.
    Box(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.welcome_background))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // The column paints the same background again over the inset area of the box.
        Column(
            Modifier
                .fillMaxSize()
                .background(colorResource(R.color.welcome_background)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The avatar drawn at the top comes from state.imageRes and is pushed 80dp down from
            // the status bar.
            Avatar(AvatarIndicator.OFF, state.imageRes, Modifier.padding(top = 80.dp), AvatarSize.Medium)
            TitleText(
                stringResource(R.string.success_title),
                stringResource(R.string.success_subtitle),
                Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp),
                AppTheme.typography.textLarge.copy(color = colorResource(R.color.welcome_text)),
                fontWeight = FontWeight.Medium,
            )
            // The weight of 1f makes this spacer take up all the height left in the column, which
            // keeps the bottom panel against the navigation bar.
            Spacer(Modifier.weight(1f))
            BottomPanel {
                PrimaryButton(
                    text = stringResource(R.string.success_button),
                    buttonState = true,
                    onButtonClick = { eventHandler(SuccessEvent.ButtonClicked) },
                )
            }
        }
    }
}
