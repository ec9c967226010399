/*
 * Lays out one or two buttons vertically inside a padded background card with a divider between
 * them. Drawables come from a lazily resolved theme, which the constructor reads first. A styled
 * attribute picks which background to use. onAttachedToWindow rejects an empty block or one with
 * three or more children. After each layout pass, updateMargins recomputes bottom margins, so one
 * visible button gets extra space below it while two visible buttons get none.
 */
package org.nordatra.commonds

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import unnamed.ContextDrawables
import unnamed.Dimens
import unnamed.Styleables
import unnamed.ThemeAttrs

class ButtonBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Lazy, but first read inside init, so theme attributes are in practice resolved while the
     * view is being constructed.
     */
    private val buttonBlockTheme by lazy { createTheme(context) }
    /**
     * Converts 18dp to pixels and truncates toward zero: at density 2.625 that is 47.25, which
     * becomes 47 px.
     */
    private val extraSpace by lazy { computeExtraSpace(context) }

    enum class BackgroundType {
        WHITE, GRAY, TRANSPARENT
    }

    /**
     * Every resource id defaults to 0, which means "no drawable"; createTheme falls back to this
     * all-zero state on failure.
     */
    private data class ButtonBlockTheme(
        @DrawableRes val backgroundGrayResId: Int = 0,
        @DrawableRes val backgroundWhiteResId: Int = 0,
        @DrawableRes val backgroundTransparentResId: Int = 0,
        @DrawableRes val dividerResId: Int = 0,
    )

    init {
        orientation = VERTICAL
        clipChildren = false
        clipToPadding = false
        context.obtainStyledAttributes(attrs, Styleables.buttonBlock, defStyleAttr, 0).apply {
            // The attribute holds an ordinal index into BackgroundType.values(), and WHITE (0) is
            // used when it is absent. A value outside 0..2 throws ArrayIndexOutOfBoundsException.
            when (BackgroundType.values()[getInt(Styleables.buttonBlockBackgroundType, BackgroundType.WHITE.ordinal)]) {
                BackgroundType.WHITE -> buttonBlockTheme.backgroundWhiteResId
                BackgroundType.GRAY -> buttonBlockTheme.backgroundGrayResId
                BackgroundType.TRANSPARENT -> TODO()
            }.let {
                setBackgroundResource(it)
            }
            // The TypedArray is released after its values are read; it must not be touched after
            // this call.
            recycle()
        }
        /**
         * Top and bottom padding come from separate dimens; the bottom one leaves room below the
         * buttons, matching clipChildren and clipToPadding being off.
         */
        val vPadding = context.resources.getDimensionPixelOffset(Dimens.buttonBlockPaddingTop)
        val spaceForShadow = context.resources.getDimensionPixelOffset(Dimens.buttonBlockPaddingBottom)
        setPaddingRelative(
            context.resources.getDimensionPixelOffset(Dimens.buttonBlockPaddingStart),
            vPadding,
            context.resources.getDimensionPixelOffset(Dimens.buttonBlockPaddingEnd),
            spaceForShadow
        )
        dividerDrawable = ContextDrawables.getDrawable(context, buttonBlockTheme.dividerResId)
        /**
         * SHOW_DIVIDER_MIDDLE draws the divider only between two children, so a single button
         * shows none.
         */
        showDividers = SHOW_DIVIDER_MIDDLE
    }

    private fun createTheme(context: Context): ButtonBlockTheme {
        // The indexes passed to getResourceId below follow this array's order: gray 0, white 1,
        // transparent 2, divider 3. This matches the positional constructor parameters.
        val a = context.theme.obtainStyledAttributes(
            intArrayOf(
                ThemeAttrs.buttonBlockBackgroundGray,
                ThemeAttrs.buttonBlockBackgroundWhite,
                ThemeAttrs.buttonBlockBackgroundTransparent,
                ThemeAttrs.buttonBlockDivider
            )
        )
        // Any exception falls back to an all-zero theme; finally recycles the array on both paths.
        return try {
            ButtonBlockTheme(
                a.getResourceId(0, 0),
                a.getResourceId(1, 0),
                a.getResourceId(2, 0),
                a.getResourceId(3, 0)
            )
        } catch (exception: Exception) {
            ButtonBlockTheme(
                backgroundGrayResId = 0,
                backgroundWhiteResId = 0,
                backgroundTransparentResId = 0,
                dividerResId = 0
            )
        } finally {
            a.recycle()
        }
    }

    private fun computeExtraSpace(context: Context): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18f, context.resources.displayMetrics).toInt()

    /**
     * When there are two children and both are visible, both bottom margins are cleared. Otherwise
     * the first child, if visible, gets extraSpace below it, and if not, the last child does. Each
     * write is guarded by a comparison because assigning layoutParams requests a new layout, and
     * an unguarded write from onLayout would loop.
     */
    private fun updateMargins() {
        if (childCount != 1 && children.first().visibility == VISIBLE && children.last().visibility == VISIBLE) {
            // Reading uses a safe cast with 0 as the default, but writing casts to
            // LinearLayoutCompat.LayoutParams.
            if (((children.first().layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) != 0) {
                children.first().let {
                    val params = (it.layoutParams as LayoutParams)
                    params.bottomMargin = 0
                    it.layoutParams = params
                }
            }

            if (((children.last().layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) != 0) {
                children.last().let {
                    val params = (it.layoutParams as LayoutParams)
                    params.bottomMargin = 0
                    it.layoutParams = params
                }
            }
            return
        } else {
            // With one child, first and last are the same view, so the single-button case always
            // lands in this branch.
            if (children.first().visibility == VISIBLE) {
                if (((children.first().layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) != extraSpace) {
                    children.first().let {
                        val params = (it.layoutParams as LayoutParams)
                        params.bottomMargin = extraSpace
                        it.layoutParams = params
                    }
                }
            } else {
                // The last child gets the margin even when it is also hidden.
                if (((children.last().layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0) != extraSpace) {
                    children.last().let {
                        val params = (it.layoutParams as LayoutParams)
                        params.bottomMargin = extraSpace
                        it.layoutParams = params
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The count is checked only at attach time; children added later are not checked here.
        when (childCount) {
            0 -> throw RuntimeException("Button Block can't exist without buttons")
            1 -> updateMargins()
            2 -> updateMargins()
            else -> throw RuntimeException("Button Block can't exist with 3 or more buttons")
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Running after every layout pass lets visibility changes made after attach reach the
        // margins.
        updateMargins()
    }

    /**
     * Unlike the XML path in init, TRANSPARENT maps to the theme's transparent drawable. A 0 id
     * removes the background.
     */
    fun setBackgroundType(backgroundType: BackgroundType) {
        setBackgroundResource(
            when (backgroundType) {
                BackgroundType.WHITE -> buttonBlockTheme.backgroundWhiteResId
                BackgroundType.GRAY -> buttonBlockTheme.backgroundGrayResId
                BackgroundType.TRANSPARENT -> buttonBlockTheme.backgroundTransparentResId
            }
        )
    }
}
