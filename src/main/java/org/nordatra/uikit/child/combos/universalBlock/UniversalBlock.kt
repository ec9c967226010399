/*
 * A card-style block that can show an icon, a title, body text, an arrow and an illustration,
 * configured from XML attributes or through setters. applyAttributes reads each attribute and
 * passes it through the same public setters used at runtime. The title, text and illustration
 * setters each recompute which spacer views are shown, so the spacing stays right whichever pieces
 * are visible. setStyle picks elevation, corner radius, stroke and card colour from an integer
 * code. The attribute pass applies the style first, then any explicit background and radius, so
 * those explicit attributes override what the style set.
 */
package org.nordatra.uikit.child.combos.universalBlock

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import org.nordatra.uikit.R
import unnamed.IconState
import unnamed.UniversalBlockItem
import unnamed.dp
import unnamed.load

class UniversalBlock(
    context: Context,
    attr: AttributeSet?
) : FrameLayout(context, attr) {

    /**
     * These lookups resolve on first use, after the init block has inflated universal_block into
     * this frame, and throw if the id is missing.
     */
    private val card: MaterialCardView by lazy { findViewById(R.id.card)!! }
    private val icon: ImageView by lazy { findViewById(R.id.icon)!! }
    private val title: TextView by lazy { findViewById(R.id.title)!! }
    private val titleTextMargin: View by lazy { findViewById(R.id.titleTextMargin)!! }
    private val text: TextView by lazy { findViewById(R.id.text)!! }
    private val arrow: ImageView by lazy { findViewById(R.id.arrow)!! }
    private val illustration: ImageView by lazy { findViewById(R.id.illustration)!! }
    private val textIllustrationMargin: View by lazy { findViewById(R.id.textIllustrationMargin)!! }

    init {
        // Inflation must run before applyAttributes, which reaches every child through the lazy
        // fields.
        LayoutInflater.from(context).inflate(R.layout.universal_block, this, true)
        applyAttributes(attr)
        // With clipping turned off, child views may draw outside this frame's bounds.
        clipChildren = false
    }

    fun setState(item: UniversalBlockItem) {
        TODO()
    }

    fun setIconState(iconState: IconState) {
    }

    private fun applyAttributes(attr: AttributeSet?) {
        // Without attributes the views keep their layout state, and setStyle is not called.
        if (attr == null) return
        val styledAttributes =
            context.theme.obtainStyledAttributes(attr, R.styleable.UniversalBlock, 0, 0)

        try {
            // -1 stands for a missing resource, so without the attribute the illustration keeps
            // its layout state.
            val illustrationId = styledAttributes.getResourceId(R.styleable.UniversalBlock_illustration, -1)
            if (illustrationId != -1) {
                setIllustration(illustrationId)
            }

            val iconId = styledAttributes.getResourceId(R.styleable.UniversalBlock_icon, -1)
            // The tint is read on its own but is applied only when an icon resource is also given.
            val colorStateList = styledAttributes.getColorStateList(R.styleable.UniversalBlock_iconTint)
            if (iconId != -1) {
                updateIcon(iconId, null, colorStateList)
            }

            val titleText = styledAttributes.getString(R.styleable.UniversalBlock_title)
            // A missing title attribute returns null, which hides the title and updates the
            // spacers.
            setTitle(titleText)

            val text = styledAttributes.getString(R.styleable.UniversalBlock_text)
            setText(text)

            // Only the body text takes this size; the title keeps its own. The value is in pixels
            // and falls back to universal_block_text_size.
            setTextSize(
                styledAttributes.getDimension(
                    R.styleable.UniversalBlock_textSize,
                    styledAttributes.resources.getDimension(R.dimen.universal_block_text_size)
                )
            )

            val textColor = styledAttributes.getColorStateList(R.styleable.UniversalBlock_textColor)
            // A single colour list is applied to both the title and the body text.
            textColor?.let { title.setTextColor(it); this.text.setTextColor(it) }

            val arrowVisible = styledAttributes.getBoolean(R.styleable.UniversalBlock_arrowVisible, false)
            setArrowVisible(arrowVisible)

            styledAttributes.getColorStateList(R.styleable.UniversalBlock_arrowTint)
                ?.let { arrow.imageTintList = it }

            // A missing style attribute reads as -1. That selects the flat, transparent look, so
            // every block built with attributes has some style applied before the background and
            // radius overrides below.
            val style = styledAttributes.getInt(R.styleable.UniversalBlock_style, -1)
            setStyle(style)

            // The background attribute may be either a color or a drawable reference
            val backgroundResId = styledAttributes.getResourceId(R.styleable.UniversalBlock_cardBackground, -1)
            // getColor throws when the attribute refers to a non-color resource such as a
            // drawable; the catch maps that to null so the resource branch is used. A color takes
            // precedence over a resource.
            val backgroundColor: Int? = try {
                if (styledAttributes.hasValue(R.styleable.UniversalBlock_cardBackground)) {
                    styledAttributes.getColor(R.styleable.UniversalBlock_cardBackground, 0)
                } else {
                    null
                }
            } catch (_: Exception) {
                null
            }
            // For example, a colour value goes to setCardBackgroundColor. A drawable reference
            // makes getColor throw, which gives null, so the resource id is set as the background
            // instead.
            if (backgroundColor != null) {
                card.setCardBackgroundColor(backgroundColor)
            } else if (backgroundResId != -1) {
                card.setBackgroundResource(backgroundResId)
            }

            // The cardRadius attribute uses -1f as the "absent" sentinel. When it is present, it
            // replaces the radius chosen by setStyle.
            val strokeWidth = styledAttributes.getDimension(R.styleable.UniversalBlock_cardRadius, -1f)
            if (strokeWidth != -1f) {
                card.radius = strokeWidth
            }
        } finally {
            styledAttributes.recycle()
        }
    }

    private fun invokeAction(action: (() -> Unit)?, view: View) {
        // A null action turns a click into a no-op.
        action?.invoke()
    }

    private fun updateIcon(
        @DrawableRes iconResId: Int?,
        url: String?,
        color: ColorStateList?
    ) {
        // The icon is hidden only when both sources are missing. For example, url "" with
        // iconResId null gives GONE, while url "" with a resource id shows the resource.
        if (url.isNullOrEmpty() && iconResId == null) {
            icon.visibility = View.GONE
        } else {
            icon.visibility = View.VISIBLE
        }

        // A non-empty url takes precedence over the resource
        if (!url.isNullOrEmpty()) {
            load(url, icon, circleCrop = true)
        } else {
            iconResId?.let { icon.setImageResource(it) }
        }

        // A null tint leaves whatever tint the icon already has.
        color?.let { icon.imageTintList = it }
    }

    // Spacers are shown only between views that are actually visible
    private fun updateMarginVisibility() {
        // Example: with the title visible, the text gone and the illustration visible,
        // titleTextMargin is hidden and textIllustrationMargin is shown.
        val isTitleVisible = title.isVisible
        val isTextVisible = text.isVisible
        titleTextMargin.isVisible = isTitleVisible && isTextVisible
        textIllustrationMargin.isVisible = (isTitleVisible || isTextVisible) && illustration.isVisible
    }

    private fun setTextSize(sizePx: Float) {
        // The unit is pixels because callers pass values taken from getDimension.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx)
    }

    fun setArrowVisible(value: Boolean) {
        arrow.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setClickAction(action: (() -> Unit)?) {
        // Each call replaces the previous listener. Passing null still installs one, so the card
        // stays clickable but does nothing when tapped.
        card.setOnClickListener { invokeAction(action, it) }
    }

    fun setIllustration(@DrawableRes illustrationResource: Int?) {
        // A null resource hides the illustration. Either branch then recomputes the spacers that
        // depend on it.
        if (illustrationResource == null) {
            illustration.visibility = View.GONE
        } else {
            illustration.setImageResource(illustrationResource)
            illustration.visibility = View.VISIBLE
        }
        updateMarginVisibility()
    }

    fun setStyle(style: Int?) {
        // -1 is flat and transparent. 0 has elevation dp(8) with radius dp(16). 1 and 2 are
        // unelevated cards with radius dp(16) and a dp(2) stroke, differing only in colours. Any
        // other value, including null, leaves the card unchanged.
        when (style) {
            -1 -> {
                card.elevation = 0f
                card.radius = 0f
                card.setBackgroundColor(Color.TRANSPARENT)
            }
            0 -> {
                card.elevation = dp(8).toFloat()
                card.radius = dp(16).toFloat()
                card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.universal_block_card))
            }
            1 -> {
                card.elevation = 0f
                card.radius = dp(16).toFloat()
                card.strokeWidth = dp(2)
                card.strokeColor = ContextCompat.getColor(context, R.color.universal_block_outline)
                card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.universal_block_outline))
            }
            2 -> {
                card.elevation = 0f
                card.radius = dp(16).toFloat()
                card.strokeWidth = dp(2)
                card.strokeColor = ContextCompat.getColor(context, R.color.universal_block_stroke)
                card.setCardBackgroundColor(ContextCompat.getColor(context, R.color.universal_block_background))
            }
        }
    }

    /**
     * A null value hides the text view, while an empty string keeps it visible with no text. Both
     * update the spacers.
     */
    fun setText(text: String?) {
        if (text == null) {
            this.text.visibility = View.GONE
        } else {
            this.text.text = text
            this.text.visibility = View.VISIBLE
        }
        updateMarginVisibility()
    }

    fun setTitle(title: String?) {
        if (title == null) {
            this.title.visibility = View.GONE
        } else {
            this.title.text = title
            this.title.visibility = View.VISIBLE
        }
        updateMarginVisibility()
    }

    fun setTitleColor(@ColorRes color: Int) {
        // The argument is a colour resource id, resolved through ContextCompat, not a packed
        // colour value.
        title.setTextColor(ContextCompat.getColor(context, color))
    }

    companion object
}
