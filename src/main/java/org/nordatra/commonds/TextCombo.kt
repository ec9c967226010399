/*
 * Shows a title and an optional subtitle from an inflated binding stacked vertically. Theme
 * attributes are applied first through setupThemeAttributes, and per-view XML attributes then
 * override gravity, padding, top offset and subtitle spacing. The subtitle setter hides the view
 * when the text is empty. Top padding is chosen from the Offset enum, which stores values in dp.
 */
package org.nordatra.commonds

import android.content.Context
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import unnamed.DensityUtil
import unnamed.Dimens
import unnamed.Styleables
import unnamed.TextComboBinding
import unnamed.TextViewStyles
import unnamed.ThemeAttrs

class TextCombo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as the parent attaches the title and subtitle directly as children.
     */
    private val binding = TextComboBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Starts at 8dp but may be replaced by the theme in setupThemeAttributes; the NORMAL text size
     * reads it afterwards.
     */
    private var normalTopMargin = DensityUtil.dpToPx(8)

    private enum class TextSize {
        NORMAL, SMALL, MICRO
    }

    /**
     * Values are in dp and converted through DensityUtil.dpToPx when applied as top padding.
     */
    enum class Offset(val value: Int) {
        OFF(0),
        AFTER_GRAPHIC_BLOCK(32),
        TOP(56),
    }

    var title: CharSequence?
        get() = binding.title.text
        set(value) { binding.title.text = value }

    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            binding.subtitle.text = value
            // A null or empty value makes the subtitle GONE, so it takes no vertical space.
            binding.subtitle.visibility = if (value?.isNotEmpty() == true) VISIBLE else GONE
        }

    init {
        // Must run before the XML block so that normalTopMargin holds any theme value when the
        // NORMAL branch reads it.
        setupThemeAttributes(context)
        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, Styleables.textCombo, defStyleAttr, 0).apply {
            title = getString(Styleables.textComboTitle)
            subtitle = getString(Styleables.textComboSubtitle)
            val gravityForAll = getInt(Styleables.textComboGravity, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
            // Stored as an ordinal index; values outside the enum's range throw.
            val positionOffset = Offset.values()[getInt(Styleables.textComboPositionOffset, Offset.OFF.ordinal)]
            val textSize = TextSize.values()[getInt(Styleables.textComboTextSize, TextSize.NORMAL.ordinal)]

            // -1 marks an absent attribute. When set, the side margin becomes the fallback for
            // both paddings, and each per-side attribute still wins: side 24px with paddingEnd
            // 16px gives start 24 and end 16.
            val allSideMargin = getDimensionPixelOffset(Styleables.textComboSideMargin, -1).let { if (it != -1) it else null }

            val paddingStart = getDimensionPixelOffset(Styleables.textComboPaddingStart, allSideMargin ?: context.resources.getDimensionPixelOffset(Dimens.textComboPaddingStart))
            val paddingEnd = getDimensionPixelOffset(Styleables.textComboPaddingEnd, allSideMargin ?: context.resources.getDimensionPixelOffset(Dimens.textComboPaddingEnd))

            // All needed values are in locals by now, so recycling here is safe for the code
            // below.
            recycle()

            // paddingBottom here resolves to the view's current value, since TypedArray has no
            // such property.
            setPaddingRelative(
                /* start = */ paddingStart,
                /* top = */ DensityUtil.dpToPx(positionOffset.value),
                /* end = */ paddingEnd,
                /* bottom = */ paddingBottom,
            )

            binding.title.gravity = gravityForAll
            binding.subtitle.gravity = gravityForAll

            (binding.subtitle.layoutParams as LayoutParams).let { layoutParams ->
                layoutParams.topMargin = when (textSize) {
                    // SMALL is fixed at 8dp even if the theme changed normalTopMargin; MICRO
                    // halves that to 4dp.
                    TextSize.NORMAL -> normalTopMargin
                    TextSize.SMALL -> DensityUtil.dpToPx(8)
                    TextSize.MICRO -> DensityUtil.dpToPx(4)
                }
                binding.subtitle.layoutParams = layoutParams
            }
        }
    }

    /**
     * The index order below follows this array: title appearance 0, subtitle appearance 1, title
     * color 2, subtitle color 3, subtitle top margin 4.
     */
    private fun setupThemeAttributes(context: Context) {
        context.theme
            .obtainStyledAttributes(
                intArrayOf(
                    ThemeAttrs.textComboTitleTextAppearance,
                    ThemeAttrs.textComboSubtitleTextAppearance,
                    ThemeAttrs.textComboTitleColor,
                    ThemeAttrs.textComboSubtitleColor,
                    ThemeAttrs.textComboSubtitleTopMargin,
                )
            )
            .apply {
                try {
                    // -1 means the theme does not set the attribute, so the text keeps its
                    // inflated appearance.
                    getResourceId(0, -1).takeIf { it != -1 }?.let { textAppearanceId ->
                        TextViewStyles.setTextAppearance(binding.title, textAppearanceId)
                    }
                    getResourceId(1, -1).takeIf { it != -1 }?.let { textAppearanceId ->
                        TextViewStyles.setTextAppearance(binding.subtitle, textAppearanceId)
                    }
                    // hasValue guards the call so that a missing color leaves the text color alone
                    // instead of applying the default 0.
                    if (hasValue(2)) binding.title.setTextColor(getColor(2, 0))
                    if (hasValue(3)) binding.subtitle.setTextColor(getColor(3, 0))
                    // Applied at once and also stored, so the NORMAL size in init reuses the
                    // themed margin.
                    getDimensionPixelSize(4, -1).takeIf { it != -1 }?.let {
                        normalTopMargin = it
                        (binding.subtitle.layoutParams as MarginLayoutParams).let { layoutParams ->
                            layoutParams.topMargin = it
                            binding.subtitle.layoutParams = layoutParams
                        }
                    }
                } finally {
                    // The array is recycled in finally, even if setting an appearance or color
                    // throws.
                    recycle()
                }
            }
    }

    fun setPositionOffset(positionOffset: Offset) {
        // Uses left and right padding rather than start and end, keeping the current horizontal
        // values and replacing only the top.
        setPadding(paddingLeft, DensityUtil.dpToPx(positionOffset.value), paddingRight, paddingBottom)
    }

    fun setSubtitleMovementMethod(movementMethod: MovementMethod) {
        binding.subtitle.movementMethod = movementMethod
        // For link handling, the highlight is made transparent so a tapped link is not drawn with
        // a colored background.
        if (movementMethod is LinkMovementMethod) {
            binding.subtitle.highlightColor = Color.TRANSPARENT
        }
    }
}
