/*
 * Draws the permissions screen in Jetpack Compose: a header or a close toolbar, then the current
 * stage sliding in sideways with its bottom buttons, plus an optional permission dialog and a
 * snackbar host. Each stage shows a header, a body view picked by its icon, an optional
 * description and one or two buttons. Every user action goes up as a ViewEvent through
 * eventHandler. Apart from the measured height of the buttons, the view keeps no state.
 * shouldShowFooter, from screen height, icon and description, decides whether the body scrolls
 * under the header or sits centred above the buttons.
 */
package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Picks the stage body from description.icon. Illustration icons get the stage title and onAction;
 * Loaded, Active and Pending pass their carried value instead, and Active also gets the child
 * name. Any other icon draws nothing.
 */
@Suppress("FunctionName")
@Composable
private fun renderContent(
    columnScope: ColumnScope,
    description: StageDescription,
    childName: String,
    onAction: () -> Unit
) {
    when (val viewType = description.icon) {
        StageIcon.EmptyIllustration -> EmptyIllustrationView(description.title, onAction)
        StageIcon.SettingsIllustration -> {
            val bootstrap = LocalConfiguration.current
            // Widths below 360 dp, e.g. 320, take the compact view; 360 and up, e.g. 411, take the
            // wide one.
            if (!(bootstrap.screenWidthDp >= 360)) {
                CompactIllustrationView(description.title, onAction)
            } else {
                WideIllustrationView(description.title, onAction)
            }
        }
        StageIcon.DefaultIllustration -> CompactIllustrationView(description.title, onAction)
        StageIcon.Illustration3 -> Illustration3View(description.title, onAction)
        StageIcon.Illustration4 -> Illustration4View(description.title, onAction)
        StageIcon.Illustration5 -> Illustration5View(description.title, onAction)
        StageIcon.Illustration6 -> Illustration6View(description.title, onAction)
        is StageIcon.Loaded -> LoadedStageView(columnScope, viewType.value)
        is StageIcon.Active -> ActiveStageView(viewType.value, childName)
        is StageIcon.Pending -> PendingStageView(viewType.value)
        else -> Unit
    }

}

/**
 * Only reads viewState and reports actions through eventHandler. The dialog and snackbar host are
 * emitted after the Column, so they sit outside the animated stage content.
 */
@Suppress("FunctionName")
@Composable
fun PermissionsView(viewState: PermissionsViewState, eventHandler: (ViewEvent) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.background))
            .screenInsetsPadding(),
    ) {
        // While loading, the header replaces the toolbar; isParent is false when there is no
        // current stage.
        if (viewState.showLoading) {
            PermissionsHeader(
                title = viewState.title,
                subtitle = viewState.subTitle,
                isParent = viewState.currentStage?.isParent == true,
            )

        } else {
            // The toolbar has an empty title and its close click sends ViewEvent.OnClose.
            ToolbarView(
                title = "",
                onCloseClick = { notifyFirstAction(eventHandler) }
            )
        }

        // Keyed on currentStage, so a new stage slides in from the right while the old one leaves
        // to the left; a null stage animates to an empty area.
        AnimatedContent(
            targetState = viewState.currentStage,
            label = "Permissions",
            transitionSpec = { permissionsTransition() },
        ) { stage ->
            if (stage != null) {
                // Read once per stage and passed to both shouldShowFooter calls, so the two checks
                // always agree.
                val screenHeightDp = LocalConfiguration.current.screenHeightDp
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .contentInsetsPadding()
                ) {
                    // Height of the bottom buttons, reserved at the end of the scrollable content
                    val buttonsHeight = remember { mutableStateOf(0.dp) }
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Large header text from 360 dp wide up, small below, the same threshold
                        // renderContent uses for settings illustrations.
                        val headerStyle = if (LocalConfiguration.current.screenWidthDp >= 360) {
                            AppTheme.typography.headerLarge
                        } else {
                            AppTheme.typography.headerSmall
                        }
                        HeaderView(
                            title = stage.headerTitle,
                            subtitle = stage.headerSubtitle,
                            modifier = Modifier.padding(start = 32.dp, top = 12.dp, end = 32.dp),
                            style = headerStyle.copy(color = colorResource(id = R.color.text_primary)),
                            size = HeaderSize.SMALL
                        )
                        // When the footer layout is not used, the body and any description scroll
                        // with the header; otherwise the body is drawn in the centred column below
                        // instead.
                        if (!shouldShowFooter(screenHeightDp, stage.icon, stage.description != null)) {
                            renderContent(
                                columnScope = this,
                                description = stage,
                                childName = viewState.childName,
                                onAction = { notifyPrimaryAction(eventHandler) }
                            )
                            stage.description?.let { description ->
                                Text(
                                    text = description,
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.CenterHorizontally)
                                        .padding(horizontal = 32.dp),
                                    textAlign = TextAlign.Center,
                                    style = AppTheme.typography.bodyText.copy(
                                        color = colorResource(id = R.color.text_secondary)
                                    )
                                )
                            }
                        }
                        // Reserves the measured buttons height so the last scrolled item can move
                        // above the buttons that overlay the bottom of the Box; it stays 0 dp
                        // until the first measurement.
                        Spacer(modifier = Modifier.height(buttonsHeight.value))
                    }

                    // Same condition and inputs as above, so exactly one branch draws the body;
                    // here the stage has no description, so none is shown.
                    if (shouldShowFooter(screenHeightDp, stage.icon, stage.description != null)) {
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .align(Alignment.Center)
                        ) {
                            renderContent(
                                columnScope = this,
                                description = stage,
                                childName = viewState.childName,
                                onAction = { notifyPrimaryAction(eventHandler) }
                            )
                        }
                    }

                    // LocalDensity can only be read during composition, not inside the
                    // onSizeChanged callback, so it is captured here; the pixel height is
                    // converted to dp and stored, which recomposes the spacer.
                    val density = LocalDensity.current
                    ButtonsContainer(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .onSizeChanged { size ->
                                buttonsHeight.value = with(density) { size.height.toDp() }
                            }
                    ) {
                        AppButton(
                            text = stage.buttonText,
                            onClick = { eventHandler.invoke(ViewEvent.OnButtonClick) }
                        )
                        // The secondary button has a fixed label and sends OnSecondaryButtonClick;
                        // the primary one sends OnButtonClick.
                        if (stage.hasSecondaryButton) {
                            AppButton(
                                text = stringResource(id = R.string.secondary_action),
                                modifier = Modifier.padding(top = 6.dp),
                                type = ButtonType.SECONDARY_LAYER_1,
                                onClick = { eventHandler.invoke(ViewEvent.OnSecondaryButtonClick) }
                            )
                        }
                    }
                }
            }
        }
    }

    // A non-null permission shows the dialog; dismissal only sends OnDialogDismiss, since the view
    // never clears permission itself.
    viewState.permission?.let { currentPermission ->
        PermissionDialog(currentPermission) { eventHandler.invoke(ViewEvent.OnDialogDismiss) }
    }

    AppSnackbarHost(viewState.snackbarHostState, true)
}

/**
 * The lambda argument is the content's full width: entering content starts one width to the right,
 * leaving content ends one width to the left.
 */
private fun permissionsTransition(): ContentTransform {
    return slideInHorizontally { initialOffset -> initialOffset } togetherWith
            slideOutHorizontally { initialOffset -> -initialOffset }
}

private fun notifyFirstAction(eventHandler: (ViewEvent) -> Unit) {
    eventHandler.invoke(ViewEvent.OnClose)
}

/**
 * The stage body's action is reported as OnBack, not as a button click.
 */
private fun notifyPrimaryAction(eventHandler: (ViewEvent) -> Unit) {
    eventHandler.invoke(ViewEvent.OnBack)
}

// The stage view is placed outside the scrolling content only on tall screens without a description
private fun shouldShowFooter(screenHeight: Int, viewType: StageIcon, hasDescription: Boolean): Boolean {
    // Active stages never use the footer layout; e.g. a Loaded icon with no description gives true
    // at 700 dp high but false at 600 dp.
    return !hasDescription && screenHeight >= 640 && viewType !is StageIcon.Active
}
