package org.nordatra.tenetds.classic

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import unnamed.ButtonAlignment
import unnamed.ButtonSize
import unnamed.ButtonView
import unnamed.ResultProvider
import unnamed.ThemeColors
import unnamed.AppTheme as ThemeWrapper

/**
 * [AbstractComposeView] class for create [ButtonView] from XML or custom view
 */

class FmkButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
): AbstractComposeView(context, attrs, defStyle) {

    /**
     * Determines whether the button view is in a loading state.
     * When set to `true`, it can be used to display a loader instead of the button's text or content.
     *
     * @property isLoading Defines if the loader should be shown instead of the button content.
     */
    var isLoading by mutableStateOf(false)

    /**
     * Defines the style of the button using the [ThemeColors] class. By default,
     * it uses [ThemeColors.AccentLightPalette.ACCENT].
     * This can be changed to other predefined styles in the [ThemeColors] class or custom styles
     * to change the appearance of the button.
     *
     * @property buttonStyle The style configuration for the button.
     */
    var buttonStyle: ThemeColors by mutableStateOf(ThemeColors.AccentLightPalette.ACCENT)

    /**
     * Defines the text content of the button.
     * The text specified here will be displayed in the button view.
     *
     * @property text The String to be displayed inside the button.
     */
    var text: String by mutableStateOf("")

    /**
     * Defines the icon to be displayed on the left side of the button.
     * If set, this icon will be shown in the leading section of the button.
     * If `null`, no leading icon will be displayed.
     *
     * @property leadingIcon A [Drawable] to display as the leading icon (optional).
     */
    var leadingIcon: Drawable? by mutableStateOf(null)

    /**
     * Indicates whether the button is enabled or disabled.
     * When set to `false`, the button will be disabled and non-interactive.
     * When set to `true`, the button will be enabled and interactive.
     *
     * @property buttonEnabled A Boolean to indicate if the button is enabled.
     */
    private var buttonEnabled by mutableStateOf(true)

    /**
     * Defines the icon to be displayed in the center of the button.
     * If set, this icon will be shown in the center of the button.
     * If `null`, no center icon will be displayed.
     *
     * @property centerIcon A [Drawable] to display as the center icon (optional).
     */
    private var centerIcon: Drawable? by mutableStateOf(null)

    /**
     * Defines the icon to be displayed at the end of the button.
     * If set, this icon will be shown in the ending section of the button.
     * If `null`, no ending icon will be displayed.
     *
     * @property endingIcon A [Drawable] to display as the ending icon (optional).
     */
    private var endingIcon: Drawable? by mutableStateOf(null)

    /**
     * Defines the size type of the button.
     * The [ButtonSize] enum determines the visual size and layout style of the button.
     * The default size is [ButtonSize.LARGE].
     *
     * @property type The size type of the button, chosen from [ButtonSize] enum.
     */
    private var type: ButtonSize by mutableStateOf(ButtonSize.LARGE)

    /**
     * Defines the alignment of the button elements, such as icons and text.
     * The [ButtonAlignment] enum determines how the contents of the button are arranged.
     * The default alignment is [ButtonAlignment.Center].
     *
     * @property arrangement The alignment of button elements chosen from [ButtonAlignment] enum.
     */
    private var arrangement: ButtonAlignment by mutableStateOf(ButtonAlignment.Center)

    /**
     * Define duration for a long click in milliseconds.
     *
     * @property longClickMillis A nullable [Long] value with the duration in milliseconds.
     */
    private var longClickMillis: Long? by mutableStateOf(null)

    /**
     * A [ResultProvider] [Unit] that is triggered when the [FmkButtonView] is clicked.
     * This action is automatically assigned when using [FmkButtonView.setOnClickListener].
     */
    private var onClickAction: ResultProvider<Unit>? = null

    /**
     * A [ResultProvider] [Unit] that is triggered when the [FmkButtonView] is long clicked.
     * This action is automatically assigned when using [FmkButtonView.setOnLongClickListener].
     */
    private var onLongClickAction: ResultProvider<Unit>? = null

    /**
     * Initialization block for setting the custom attributes from XML.
     * If those attributes are not set in XML, default values will be used.
     */
    init {
        // Extracting custom attributes from the layout XML file. The default style clears
        // buttonStyle, which the theme sets to a style reference (appcompat's attribute of that
        // name) and which is read here as an index.
        val styledAttrs = context.obtainStyledAttributes(
            attrs, R.styleable.FmkButtonView, 0, R.style.FmkButtonView
        )

        // A missing text attribute gives an empty label rather than null.
        text = styledAttrs.getString(R.styleable.FmkButtonView_text) ?: ""
        // This writes the same backing state that setEnabled and isEnabled use.
        buttonEnabled = styledAttrs.getBoolean(R.styleable.FmkButtonView_enabled, true)
        leadingIcon = styledAttrs.getDrawable(R.styleable.FmkButtonView_leadingIcon)
        centerIcon = styledAttrs.getDrawable(R.styleable.FmkButtonView_centerIcon)
        endingIcon = styledAttrs.getDrawable(R.styleable.FmkButtonView_endingIcon)
        // The XML int is used as an index in declaration order, so the attribute's enum values
        // must follow that order, and an out-of-range value throws. Without the attribute, index 0
        // replaces the LARGE initializer with the first declared entry.
        type = ButtonSize.entries[styledAttrs.getInt(R.styleable.FmkButtonView_type, 0)]
        // The same index rule applies as for the size. A missing attribute selects the first
        // declared ButtonAlignment entry.
        arrangement = ButtonAlignment.entries[styledAttrs.getInt(R.styleable.FmkButtonView_arrangement, 0)]

        // Mapping the style index from XML to a palette entry.
        buttonStyle = when (styledAttrs.getInt(R.styleable.FmkButtonView_buttonStyle, 0)) {
            // Index 0 and any unlisted number fall to the else branch, AccentLightPalette.ACCENT,
            // which matches the property default. These numbers must match the values declared for
            // the buttonStyle attribute.
            1 -> ThemeColors.AccentLightPalette.NEGATIVE
            2 -> ThemeColors.StatusPalette.ACCENT
            3 -> ThemeColors.StatusPalette.NEGATIVE
            4 -> ThemeColors.StatusPalette.NEUTRAL
            5 -> ThemeColors.AccentPalette.ACCENT
            6 -> ThemeColors.AccentPalette.NEGATIVE
            7 -> ThemeColors.AccentDarkPalette.ACCENT
            8 -> ThemeColors.AccentDarkPalette.NEGATIVE
            9 -> ThemeColors.FoodPalette.BANANA
            10 -> ThemeColors.FoodPalette.CARROT
            11 -> ThemeColors.FoodPalette.CUCUMBER
            12 -> ThemeColors.FoodPalette.EGGPLANT
            13 -> ThemeColors.FoodPalette.BLACKBERRY
            14 -> ThemeColors.FoodPalette.ALYCHA
            15 -> ThemeColors.FoodDarkPalette.BANANA
            16 -> ThemeColors.FoodDarkPalette.CARROT
            17 -> ThemeColors.FoodDarkPalette.CUCUMBER
            18 -> ThemeColors.FoodDarkPalette.EGGPLANT
            19 -> ThemeColors.FoodDarkPalette.BLACKBERRY
            20 -> ThemeColors.FoodDarkPalette.ALYCHA
            else -> ThemeColors.AccentLightPalette.ACCENT
        }

        // Recycling the TypedArray to free up resources.
        styledAttrs.recycle()
    }

    /**
     * Set [onClickAction] from [ResultProvider] that defines the action to be executed when the button is clicked.
     * This method allows you to set a custom action for the click event.
     *
     * @param onClick A lambda function that defines the action to be executed upon button click.
     */
    fun setOnClickListener(
        onClick: ResultProvider<Unit>
    ) {
        // Only one click action is kept, and a new one replaces the old. Content wraps the call,
        // so the action that is current at click time runs, even if it was set after composition.
        this.onClickAction = onClick
    }

    /**
     * Set [onClickAction] from [View.OnClickListener] that defines the action to be executed when the button is clicked.
     * This method allows you to set a custom action for the click event.
     *
     * @param data A onClick from [View.OnClickListener]
     */
    override fun setOnClickListener(data: OnClickListener?) {
        // super is not called, so the click is delivered only through ButtonView. A null listener
        // leaves a no-op action rather than clearing it. Inside the lambda, this is the button
        // view, so the listener receives it as the clicked view.
        onClickAction = ResultProvider<Unit> { data?.onClick(this) }
    }

    /**
     * Set [onLongClickAction] from [View.OnLongClickListener] that defines the action to be executed when the button is long clicked.
     * This method allows you to set a custom action for the long click event.
     *
     * @param data A onLongClick from [View.OnLongClickListener]
     */
    override fun setOnLongClickListener(data: OnLongClickListener?) {
        // The listener's Boolean result is discarded. onLongClickAction is a plain field passed
        // straight into ButtonView, so a listener set after the first composition reaches it only
        // on the next recomposition.
        onLongClickAction = ResultProvider<Unit> { data?.onLongClick(this) }
    }

    // Composable function to render the primary content of the button.
    // This method is responsible for setting up and displaying the button's content within the Compose layout.
    @Composable
    override fun Content() {
        // Wrapping the button content with [ThemeWrapper] to apply custom theme styles.
        ThemeWrapper {
            // Calling [ButtonView] which contains the configuration of the button's UI elements.
            ButtonView(
                // Passing the button's text to be displayed.
                text = text,

                // Passing the leading icon if any, located at the start of the button.
                preIcon = leadingIcon,

                // Passing the center icon if any, placed in the center of the button.
                icon = centerIcon,

                // Specifying the button size type.
                size = type,

                // Defining the style of the button, which affects its colors and other visual properties.
                style = buttonStyle,

                // Specifying whether the button is enabled or not.
                enabled = buttonEnabled,

                // Specifying whether the button should display a loading indicator.
                isLoading = isLoading,

                // Defining the alignment of the elements within the button.
                alignment = arrangement,

                // Passing the ending icon if any, located at the end of the button.
                postIcon = endingIcon,

                // Passing the duration for a long click event in milliseconds, set to null by default.
                longClickDuration = longClickMillis,

                // Setting the action for a long click.
                onLongClick = onLongClickAction?.let { action -> { action.provide() } },

                // Setting the click action, reading the current listener when the button is clicked.
                onClick = { onClickAction?.provide() }
            )
        }
    }

    /**
     * Returns whether the button is enabled. Overrides the base class method to check the [buttonEnabled] property.
     * @return true if the button is enabled, false otherwise.
     */
    override fun isEnabled() = buttonEnabled

    /**
     * Sets the enabled or disabled state for the button.
     * @param enabled true to enable the button, false to disable it.
     */
    override fun setEnabled(enabled: Boolean) {
        // super is not called, so View's own enabled flag stays unchanged. Because buttonEnabled
        // is state, the change recomposes the button.
        buttonEnabled = enabled
    }

}
