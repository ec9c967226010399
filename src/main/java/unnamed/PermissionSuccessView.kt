/*
 * Renders the permissions success screen: an animation icon and a title at the top over a
 * full-screen background, with a single button pinned to the bottom. Each new SuccessState slides
 * in through AnimatedContent, and the button click is forwarded to onButtonClick.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun PermissionSuccessView(viewState: PermissionsViewState.SuccessState, onButtonClick: () -> Unit) {
	// When viewState changes, the new content enters from the right by its full width while the
	// old content leaves to the left by its full width.
	AnimatedContent(
		targetState = viewState,
		transitionSpec = {
			slideInHorizontally { it } togetherWith slideOutHorizontally { -it }
		},
		label = "Permissions"
	) { state ->
		val interactionSource = remember { MutableInteractionSource() }

		Box(
			modifier = Modifier.fillMaxSize().navigationBarsPadding()
		) {
			var containerHeight: Dp by remember { mutableStateOf(0.dp) }

			// Consumes clicks so they do not reach the content below
			Column(
				modifier = Modifier
					.fillMaxSize()
					.background(colorResource(ColorIds.background))
					.statusBarsPadding()
					.navigationBarsPadding()
					.clickable(interactionSource = interactionSource, indication = null, onClick = {}),
				verticalArrangement = Arrangement.Bottom,
				horizontalAlignment = Alignment.CenterHorizontally
			) {
				IoniconItem(
					iconType = IconType.OFF,
					fileName = state.lottieRes,
					modifier = Modifier.padding(top = 80.dp),
					iconSize = IconSize.Medium,
				)

				TitleText(
					text = state.title,
					subtitle = state.subtitle,
					style = TextStyles.titleLarge.copy(color = colorResource(ColorIds.text)),
					size = TitleSize.MEDIUM,
					modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp),
				)

				// The weighted spacer takes all leftover height, so even with Arrangement.Bottom
				// the icon and title stay at the top.
				Spacer(modifier = Modifier.weight(1f))
			}

			val density = LocalDensity.current

			// Declared after the Column in the Box, so it is drawn above the Column and stays
			// anchored to the bottom edge.
			Surface(
				modifier = Modifier
					.align(Alignment.BottomCenter)
					.onSizeChanged {
						// Converts the measured pixel height to dp with the current density each
						// time the Surface is resized.
						containerHeight = density.run { it.height.toDp() }
					}
			) {
				Button(
					text = state.buttonText,
					onClick = { onButtonClick() },
				)
			}
		}
	}
}
