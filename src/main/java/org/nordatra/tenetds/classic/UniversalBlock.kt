/*
 * A configurable list row built on ConstraintLayout. It inflates shared views (subtitle,
 * illustration switcher, secondary button, divider) through the binding, then adds the layout for
 * one block type chosen from XML. The init block reads each styled attribute and dispatches to a
 * setup method for that type. That method fills icon, title and control, and anchorToView then
 * lines the shared views up under the type's anchor view. The inner compound button reports check
 * changes to this block, which forwards them to an external listener, flips the illustration
 * switcher and, for radio rows, asks an enclosing UniversalGroup to uncheck its siblings. Public
 * accessors branch on blockType and look views up by id, so they expect blockType to match the
 * inflated layout.
 */
package org.nordatra.tenetds.classic

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.BulletSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.DrawableUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import org.nordatra.tenetds.R
import unnamed.DensityUtil
import unnamed.UniversalBlockBinding

/**
 * DrawableUtils.parseTintMode, used in init, is restricted to the AppCompat library group; this
 * annotation silences that lint check for the whole class.
 */
@SuppressLint("RestrictedApi")
class UniversalBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), CompoundButton.OnCheckedChangeListener {

    companion object {
        /**
         * Same value as View.GONE (8). Unqualified GONE inside this class resolves to this
         * constant, so visibility assignments stay correct.
         */
        const val GONE = 8
        
        /**
         * Start margin, the value DensityUtil.dp returns for 36, that anchorToView gives the
         * shared views when a RADIOBUTTON row anchors them to its radio button.
         */
        private val radioMarginStart = DensityUtil.dp(36)
        /**
         * Same margin, used when a CHECKBOX row anchors the shared views to its checkbox.
         */
        private val checkMarginStart = DensityUtil.dp(36)
    }

    /**
     * Property initializers and init blocks run in textual order, so these base views are already
     * children of this layout before init inflates the type-specific layout next to them.
     */
    private val binding: UniversalBlockBinding = UniversalBlockBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * External listener set through setOnCheckedChangeListener; null means check changes are only
     * handled internally.
     */
    private var checkedChangeListener: CompoundButton.OnCheckedChangeListener? = null
    /**
     * Replaced in init from the blockType attribute; every accessor below branches on it to know
     * which child views exist.
     */
    private var blockType: BlockType = BlockType.UNCONTROLLABLE

    init {
        // Each attribute is read from its own TypedArray, recycled before the value is returned,
        // so no array outlives its block.
        val layoutResource = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            // The attribute stores an enum ordinal; e.g. 3 selects CHECKABLE. A value outside 0..6
            // makes entries[] throw, and a missing attribute gives UNCONTROLLABLE.
            blockType = BlockType.entries[getInt(R.styleable.UniversalBlock_blockType, BlockType.UNCONTROLLABLE.ordinal)]
            val viewLayout = when(blockType) {
                BlockType.UNCONTROLLABLE -> R.layout.universal_block_uncontrollable
                BlockType.RIGHT_TEXT -> R.layout.universal_block_right_text
                BlockType.NEXT_STEP -> R.layout.universal_block_next_step
                BlockType.CHECKABLE -> R.layout.universal_block_checkable
                BlockType.SWITCHABLE -> R.layout.universal_block_switchable
                BlockType.RADIOBUTTON -> R.layout.universal_block_radiobutton
                BlockType.CHECKBOX -> R.layout.universal_block_checkbox
            }
            // Recycled before returning the layout id, because the TypedArray must not be used
            // after recycle().
            recycle()
            viewLayout
        }

        // Attached directly to this view, so the icon, title, control and arrow ids are found
        // later with findViewById on the block itself.
        LayoutInflater.from(context).inflate(layoutResource, this)

        val icon = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getDrawable(R.styleable.UniversalBlock_icon)
            recycle()
            value
        }
        val iconColorStateList = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val resId = R.styleable.UniversalBlock_iconTint
            // hasValue keeps an absent tint as null; setupIcon then passes null to
            // setImageTintList, so the icon is drawn untinted.
            val value = if (hasValue(resId)) getColorStateList(resId) else null
            recycle()
            value
        }
        val titleColor = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            // Ordinal lookup as for blockType; e.g. 2 gives RED, and a missing attribute gives
            // STANDARD.
            val value = IconColor.entries[getInt(R.styleable.UniversalBlock_titleColor, IconColor.STANDARD.ordinal)]
            recycle()
            value
        }
        // STANDARD carries no color resource, which yields null here; the setup methods then leave
        // the layout's own title color in place.
        val titleColorStateList = if (titleColor.colorRes == null) {
            null
        } else {
            context.getColorStateList(titleColor.colorRes)
        }
        val iconSwitchColor = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = SwitchColor.entries[getInt(R.styleable.UniversalBlock_switchColor, SwitchColor.STANDARD.ordinal)]
            recycle()
            value
        }
        // A null list keeps the switch's default track tint; setupSwitch only overrides it when a
        // color was chosen.
        val switchColorStateList = if (iconSwitchColor.switchColorRes == null) {
            null
        } else {
            context.getColorStateList(iconSwitchColor.switchColorRes)
        }
        val arrowColor = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = ArrowColor.entries[getInt(R.styleable.UniversalBlock_arrowColor, ArrowColor.STANDARD.ordinal)]
            recycle()
            value
        }
        // Only WHITE produces a list; setupArrow skips tinting the arrow when this is null.
        val arrowColorStateList = if (arrowColor.colorRes == null) {
            null
        } else {
            context.getColorStateList(arrowColor.colorRes)
        }
        val iconTintMode = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            // parseTintMode maps known attribute codes to PorterDuff modes and returns the second
            // argument, SRC_IN, for anything it does not recognize.
            val value = DrawableUtils.parseTintMode(
                getInt(R.styleable.UniversalBlock_iconTintMode, PorterDuff.Mode.SRC_IN.ordinal),
                PorterDuff.Mode.SRC_IN,
            )
            recycle()
            value
        }
        val title = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getString(R.styleable.UniversalBlock_title)
            recycle()
            value
        }
        val isChecked = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            // Initial checked state, applied to the control during setup; the three types without
            // a control ignore it.
            val value = getBoolean(R.styleable.UniversalBlock_isChecked, false)
            recycle()
            value
        }
        val rightText = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getString(R.styleable.UniversalBlock_rightText)
            recycle()
            value
        }

        // Radio and checkbox rows have no icon, so only the first five branches receive the icon
        // attributes.
        when (blockType) {
            BlockType.UNCONTROLLABLE -> setupDefault(
                icon,
                iconColorStateList,
                iconTintMode,
                titleColorStateList,
                title,
            )
            BlockType.RIGHT_TEXT -> setupRightText(
                icon,
                iconColorStateList,
                iconTintMode,
                titleColorStateList,
                title,
                rightText,
            )
            BlockType.NEXT_STEP -> setupArrow(
                icon,
                iconColorStateList,
                iconTintMode,
                titleColorStateList,
                arrowColorStateList,
                title,
            )
            BlockType.CHECKABLE -> setupCheckable(
                icon,
                iconColorStateList,
                iconTintMode,
                title,
                titleColorStateList,
                isChecked,
            )
            BlockType.SWITCHABLE -> setupSwitch(
                icon,
                iconColorStateList,
                iconTintMode,
                titleColorStateList,
                title,
                isChecked,
                switchColorStateList,
            )
            // These two layouts show the title on the button itself, so they need only text, color
            // and the initial checked state.
            BlockType.RADIOBUTTON -> setupRadioButton(title, titleColorStateList, isChecked)
            BlockType.CHECKBOX -> setupCheckbox(title, titleColorStateList, isChecked)
        }

        val subtitle = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getString(R.styleable.UniversalBlock_subtitle)
            recycle()
            value
        }

        // An absent or empty subtitle leaves the subtitle view GONE.
        updateSubtitle(subtitle)

        val illustration = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            // Wrapping only non-null drawables lets setIllustrations tell a missing attribute
            // (null) from a supplied one.
            val value = getDrawable(R.styleable.UniversalBlock_illustration)?.let { IllustrationHolder.DrawableHolder(it) }
            recycle()
            value
        }
        val background = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getDrawable(R.styleable.UniversalBlock_illustrationBackground)?.let { IllustrationHolder.DrawableHolder(it) }
            recycle()
            value
        }

        val selectedIllustration = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getDrawable(R.styleable.UniversalBlock_selectedIllustration)?.let { IllustrationHolder.DrawableHolder(it) }
            recycle()
            value
        }
        val selectedBackground = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getDrawable(R.styleable.UniversalBlock_selectedIllustrationBackground)?.let { IllustrationHolder.DrawableHolder(it) }
            recycle()
            value
        }

        val isNeedToShowDivider = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getBoolean(R.styleable.UniversalBlock_showDivider, false)
            recycle()
            value
        }

        val button = context.obtainStyledAttributes(
            attrs,
            R.styleable.UniversalBlock,
            defStyleAttr,
            0,
        ).run {
            val value = getString(R.styleable.UniversalBlock_buttonText)
            recycle()
            value
        }

        // These run after the type setup, so isChecked already reflects the control and the
        // switcher starts on the child matching the checked state. setButton hides the button for
        // control types.
        setDivider(isNeedToShowDivider)
        setIllustrations(illustration, background, selectedIllustration, selectedBackground)
        setButton(button)
    }

    /**
     * Only the five types whose layouts contain R.id.icon are affected; radio and checkbox rows
     * ignore the call. A null drawable hides the icon.
     */
    fun setIcon(drawable: Drawable?) {
        val iconView = when (blockType) {
            BlockType.UNCONTROLLABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.RIGHT_TEXT -> findViewById<ImageView>(R.id.icon)
            BlockType.NEXT_STEP -> findViewById<ImageView>(R.id.icon)
            BlockType.CHECKABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.SWITCHABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.RADIOBUTTON -> null
            BlockType.CHECKBOX -> null
        }

        iconView?.run {
            setImageDrawable(drawable)
            visibility = if (drawable == null) GONE else VISIBLE
        }
    }

    /**
     * Same rules as the Drawable overload: a null bitmap hides the icon, and radio and checkbox
     * rows are untouched.
     */
    fun setIcon(bitmap: Bitmap?) {
        val iconView = when (blockType) {
            BlockType.UNCONTROLLABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.RIGHT_TEXT -> findViewById<ImageView>(R.id.icon)
            BlockType.NEXT_STEP -> findViewById<ImageView>(R.id.icon)
            BlockType.CHECKABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.SWITCHABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.RADIOBUTTON -> null
            BlockType.CHECKBOX -> null
        }

        iconView?.run {
            setImageBitmap(bitmap)
            visibility = if (bitmap == null) GONE else VISIBLE
        }
    }

    /**
     * Unlike the nullable overloads, this always makes the icon visible whatever resource id is
     * passed.
     */
    fun setIcon(@DrawableRes drawableRes: Int) {
        val iconView = when (blockType) {
            BlockType.UNCONTROLLABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.RIGHT_TEXT -> findViewById<ImageView>(R.id.icon)
            BlockType.NEXT_STEP -> findViewById<ImageView>(R.id.icon)
            BlockType.CHECKABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.SWITCHABLE -> findViewById<ImageView>(R.id.icon)
            BlockType.RADIOBUTTON -> null
            BlockType.CHECKBOX -> null
        }

        iconView?.run {
            setImageResource(drawableRes)
            visibility = VISIBLE
        }
    }

    private fun setupCheckbox(
        title: String?,
        titleColorStateList: ColorStateList?,
        isChecked: Boolean,
    ) {
        val checkbox = findViewById<CheckBox>(R.id.checkbox)!!
        checkbox.text = title
        // The listener is registered before the initial state is set, so an initial true runs
        // onCheckedChanged during init, before any external listener can exist.
        checkbox.setOnCheckedChangeListener(this)
        checkbox.isChecked = isChecked

        val titleText = findViewById<TextView>(R.id.title)!!
        // The title view is recolored only when an attribute chose a color.
        if (titleColorStateList != null) {
            titleText.setTextColor(titleColorStateList)
        }

        // Subtitle, switcher, button and divider line up under the checkbox, indented by
        // checkMarginStart.
        anchorToView(checkbox, checkMarginStart)

        // super bypasses this class's setOnClickListener override, so a tap anywhere on the row
        // flips the checkbox, and so fires onCheckedChanged.
        super.setOnClickListener { toggleCheckBox(checkbox) }
    }

    private fun toggleCheckBox(it: View) {
        // Unchecked cast; callers pass only the checkbox found in setupCheckbox.
        val checkBox = it as CheckBox
        checkBox.isChecked = !checkBox.isChecked
    }

    private fun setupCheckable(
        icon: Drawable?,
        iconColorStateList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        title: String?,
        titleColorStateList: ColorStateList?,
        isChecked: Boolean,
    ) {
        // Unlike CHECKBOX rows, CHECKABLE rows keep the label in a separate title view, and the
        // checkbox only carries state.
        setupIcon(icon, iconColorStateList, iconTintMode)

        setupTitle(titleColorStateList, title)

        val titleView = findViewById<View>(R.id.title)!!
        // The shared views align with the title, with no extra margin, because the default
        // marginStart is 0.
        anchorToView(titleView)

        val checkBox = findViewById<CheckBox>(R.id.checkbox)!!
        // As in setupCheckbox, registering first means an initial true already reaches
        // onCheckedChanged during init.
        checkBox.setOnCheckedChangeListener(this)
        checkBox.isChecked = isChecked
    }

    private fun setupIcon(
        icon: Drawable?,
        iconColorStateList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
    ) {
        val iconView = findViewById<ImageView>(R.id.icon)!!
        // Tint and mode are applied even when null; a null tint list removes any tint the layout
        // set.
        ImageViewCompat.setImageTintList(iconView, iconColorStateList)
        ImageViewCompat.setImageTintMode(iconView, iconTintMode)
        iconView.setImageDrawable(icon)

        // A null drawable collapses the icon view so the title can take its space.
        iconView.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    private fun setupArrow(
        icon: Drawable?,
        iconColorStateList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        titleColorStateList: ColorStateList?,
        arrowColorStateList: ColorStateList?,
        title: String?,
    ) {
        setupIcon(icon, iconColorStateList, iconTintMode)

        setupTitle(titleColorStateList, title)

        // Without a chosen ArrowColor, the arrow keeps the tint from its layout.
        if (arrowColorStateList != null) {
            val arrowView = findViewById<ImageView>(R.id.arrow)!!
            ImageViewCompat.setImageTintList(arrowView, arrowColorStateList)
        }
        val titleView = findViewById<View>(R.id.title)!!
        anchorToView(titleView)

        // The subtitle ends at the arrow's start with a small gap, so long subtitles wrap before
        // reaching the arrow.
        val subtitleParams = binding.subtitle.layoutParams as LayoutParams
        subtitleParams.endToStart = R.id.arrow
        subtitleParams.marginEnd = DensityUtil.dp(4)

        binding.subtitle.layoutParams = subtitleParams
    }

    private fun setupRadioButton(
        title: String?,
        titleColorStateList: ColorStateList?,
        isChecked: Boolean
    ) {
        val radioButton = findViewById<RadioButton>(R.id.radioButton)!!
        radioButton.text = title
        radioButton.setOnCheckedChangeListener(this)
        radioButton.isChecked = isChecked

        val titleText = findViewById<TextView>(R.id.title)!!
        if (titleColorStateList != null) {
            titleText.setTextColor(titleColorStateList)
        }

        anchorToView(radioButton, radioMarginStart)

        // A row tap can only check the radio button, never uncheck it; the check is posted, so it
        // runs in a later main-thread message rather than inside click dispatch.
        super.setOnClickListener {
            if (!radioButton.isChecked) {
                post { checkRadioButton(radioButton) }
            }
        }
    }

    private fun checkRadioButton(radioButton: RadioButton) {
        radioButton.isChecked = true
    }

    /**
     * Same icon, title and anchoring as the default row, plus a right-hand text that may be null.
     */
    private fun setupRightText(
        icon: Drawable?,
        iconColorStateList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        titleColorStateList: ColorStateList?,
        title: String?,
        rightText: String?,
    ) {
        setupIcon(icon, iconColorStateList, iconTintMode)

        setupTitle(titleColorStateList, title)

        val titleView = findViewById<View>(R.id.title)!!
        anchorToView(titleView)

        val rightTextView = findViewById<TextView>(R.id.rightText)!!
        rightTextView.text = rightText
    }

    private fun updateSubtitle(subtitle: CharSequence?) {
        binding.subtitle.text = subtitle
        // Reads back from the TextView, where setting null yields empty text, so both null and ""
        // hide the subtitle.
        binding.subtitle.visibility = if (binding.subtitle.text.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    private fun setupSwitch(
        icon: Drawable?,
        iconColorStateList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        titleColorStateList: ColorStateList?,
        title: String?,
        isChecked: Boolean,
        switchColorStateList: ColorStateList?,
    ) {
        setupIcon(icon, iconColorStateList, iconTintMode)

        setupTitle(titleColorStateList, title)

        val titleView = findViewById<View>(R.id.title)!!
        anchorToView(titleView)

        val switch = findViewById<SwitchMaterial>(R.id.switchView)!!
        switch.setOnCheckedChangeListener(this)
        switch.isChecked = isChecked
        // The thumb tint always comes from R.color.switch_thumb, while the track is only recolored
        // when a SwitchColor other than STANDARD was chosen.
        switch.thumbTintList = context.getColorStateList(R.color.switch_thumb)
        if (switchColorStateList != null) {
            switch.trackTintList = switchColorStateList
        }

        val subtitleParams = binding.subtitle.layoutParams as LayoutParams
        // The subtitle ends at the switch's start, 4 units before it, so its text doesn't run
        // under the switch.
        subtitleParams.endToStart = switch.id
        subtitleParams.marginEnd = DensityUtil.dp(4)

        binding.subtitle.layoutParams = subtitleParams
    }

    private fun setupTitle(
        titleColorStateList: ColorStateList?,
        title: String?,
    ) {
        // Shared by the five types that have a separate title TextView; the !! throws if the
        // layout lacks R.id.title.
        val titleView = findViewById<TextView>(R.id.title)!!
        titleView.text = title
        if (titleColorStateList != null) {
            titleView.setTextColor(titleColorStateList)
        }
    }

    private fun setupDefault(
        icon: Drawable?,
        iconColorStateList: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        titleColorStateList: ColorStateList?,
        title: String?,
    ) {
        setupIcon(icon, iconColorStateList, iconTintMode)

        setupTitle(titleColorStateList, title)

        val titleView = findViewById<View>(R.id.title)!!
        anchorToView(titleView)
    }

    /**
     * Background-only case, with no foreground illustration. Inside run, isChecked has no match on
     * ViewAnimator, so it resolves to this block's property, and the displayed child follows the
     * current check state.
     */
    private fun setBackgroundIllustrations(
        illustrationBackground: IllustrationHolder<*>,
        selectedIllustrationBackground: IllustrationHolder<*>?,
    ) {
        binding.viewSwitcher.run {
            visibility = View.VISIBLE

            binding.illustration.setIllustrationBackground(illustrationBackground)
            if (selectedIllustrationBackground != null) {
                binding.selectedIllustration.setIllustrationBackground(selectedIllustrationBackground)
                binding.viewSwitcher.displayedChild = if (isChecked) 1 else 0
            } else {
                // Without a selected background, the selected slot is emptied, so
                // onCheckedChanged's hasIllustration test decides whether checking still flips the
                // switcher.
                binding.selectedIllustration.clearIllustration()
            }
        }
    }

    /**
     * Subtitle goes below the anchor and all four shared views share the anchor's start edge and
     * marginStart. The params are reassigned so the view requests a new layout pass.
     */
    private fun anchorToView(anchorView: View, marginStart: Int = 0) {
        val layoutParams = binding.subtitle.layoutParams as LayoutParams
        layoutParams.topToBottom = anchorView.id
        layoutParams.startToStart = anchorView.id
        layoutParams.marginStart = marginStart

        binding.subtitle.layoutParams = layoutParams

        val otherLayoutParams = binding.viewSwitcher.layoutParams as LayoutParams
        otherLayoutParams.startToStart = anchorView.id
        otherLayoutParams.marginStart = marginStart

        binding.viewSwitcher.layoutParams = otherLayoutParams

        val anotherLayoutParams = binding
            .secondaryButton
            .layoutParams as LayoutParams
        anotherLayoutParams.startToStart = anchorView.id
        anotherLayoutParams.marginStart = marginStart

        binding.secondaryButton.layoutParams = anotherLayoutParams

        val lastLayoutParams = binding
            .divider
            .layoutParams as LayoutParams
        lastLayoutParams.startToStart = anchorView.id
        lastLayoutParams.marginStart = marginStart

        binding.divider.layoutParams = lastLayoutParams
    }

    /**
     * Each missing background falls back to the default illustration background, but if that
     * drawable cannot be loaded and none was supplied, no illustration is shown at all.
     */
    private fun setIllustrations(
        illustration: IllustrationHolder<*>?,
        illustrationBackground: IllustrationHolder<*>?,
        selectedIllustration: IllustrationHolder<*>?,
        selectedIllustrationBackground: IllustrationHolder<*>?,
    ) {
        val defaultBackground = AppCompatResources.getDrawable(
            context,
            R.drawable.illustration_background
        )?.let { IllustrationHolder.DrawableHolder(it) }

        when {
            // Tested first so that a background given without an illustration is shown instead of
            // being hidden by the next branch.
            illustrationBackground != null && illustration == null -> {
                setBackgroundIllustrations(
                    illustrationBackground,
                    selectedIllustrationBackground,
                )
            }
            illustration == null -> hideIllustrations()
            // Here illustration is known non-null. A single illustration uses its own background,
            // or the default one.
            selectedIllustration == null -> {
                (illustrationBackground ?: defaultBackground)
                    ?.let { showSingleIllustration(illustration, it) }
            }
            else -> {
                val background = illustrationBackground ?: defaultBackground
                // Each slot falls back to the default independently; e.g. a selected illustration
                // with no selected background still gets a background drawable.
                val selectedBackground = selectedIllustrationBackground ?: defaultBackground
                if (background != null && selectedBackground != null) {
                    showSelectedIllustrations(
                        illustration,
                        background,
                        selectedIllustration,
                        selectedBackground
                    )
                }
            }
        }
    }

    /**
     * Both slots are cleared as well as hidden, so a later hasIllustration test in
     * onCheckedChanged sees no selected illustration.
     */
    private fun hideIllustrations() {
        binding.viewSwitcher.visibility = View.GONE
        binding.illustration.clearIllustration()
        binding.selectedIllustration.clearIllustration()
    }

    private fun showSingleIllustration(
        illustration: IllustrationHolder<*>,
        illustrationBackground: IllustrationHolder<*>,
    ) {
        binding.viewSwitcher.run {
            visibility = View.VISIBLE
            // Moves off any child other than the first; with two children, showNext from child 1
            // wraps back to child 0.
            if (displayedChild != 0) {
                showNext()
            }

            binding.selectedIllustration.clearIllustration()
            binding.illustration.run {
                setIllustration(illustration)
                setIllustrationBackground(illustrationBackground)
            }
        }
    }

    private fun showSelectedIllustrations(
        illustration: IllustrationHolder<*>,
        illustrationBackground: IllustrationHolder<*>,
        selectedIllustration: IllustrationHolder<*>,
        selectedIllustrationBackground: IllustrationHolder<*>,
    ) {
        binding.viewSwitcher.run {
            visibility = View.VISIBLE

            binding.illustration.run {
                setIllustration(illustration)
                setIllustrationBackground(illustrationBackground)
            }

            binding.selectedIllustration.run {
                setIllustration(selectedIllustration)
                setIllustrationBackground(selectedIllustrationBackground)
            }

            // Child 0 holds the normal illustration and child 1 the selected one. Picking by index
            // rather than toggling starts the switcher in step with the control.
            binding.viewSwitcher.displayedChild = if (isChecked) 1 else 0
        }
    }

    /**
     * Types without a control always report false; the others read the state live from their inner
     * button.
     */
    val isChecked: Boolean
        get() = when (blockType) {
            BlockType.UNCONTROLLABLE -> false
            BlockType.RIGHT_TEXT -> false
            BlockType.NEXT_STEP -> false
            BlockType.CHECKABLE -> findViewById<CheckBox>(R.id.checkbox)!!.isChecked
            BlockType.SWITCHABLE -> findViewById<SwitchMaterial>(R.id.switchView)!!.isChecked
            BlockType.RADIOBUTTON -> findViewById<RadioButton>(R.id.radioButton)!!.isChecked
            BlockType.CHECKBOX -> findViewById<CheckBox>(R.id.checkbox)!!.isChecked
        }

    /**
     * Radio and checkbox rows have no icon view and report false instead of true.
     */
    fun isIconHidden(): Boolean {
        return when (blockType) {
            BlockType.UNCONTROLLABLE -> {
                findViewById<View>(R.id.icon)!!.isVisible.not()
            }
            BlockType.RIGHT_TEXT -> findViewById<View>(R.id.icon)!!.isVisible.not()
            BlockType.NEXT_STEP -> findViewById<View>(R.id.icon)!!.isVisible.not()
            BlockType.CHECKABLE -> findViewById<View>(R.id.icon)!!.isVisible.not()
            BlockType.SWITCHABLE -> findViewById<View>(R.id.icon)!!.isVisible.not()
            BlockType.RADIOBUTTON -> false
            BlockType.CHECKBOX -> false
        }
        
    }

    /**
     * Radio and checkbox rows carry their label on the button, so the text is read from there.
     */
    val title: CharSequence?
        get() = when (blockType) {
            BlockType.UNCONTROLLABLE -> findViewById<TextView>(R.id.title)!!.text
            BlockType.RIGHT_TEXT -> findViewById<TextView>(R.id.title)!!.text
            BlockType.NEXT_STEP -> findViewById<TextView>(R.id.title)!!.text
            BlockType.CHECKABLE -> findViewById<TextView>(R.id.title)!!.text
            BlockType.SWITCHABLE -> findViewById<TextView>(R.id.title)!!.text
            BlockType.RADIOBUTTON -> findViewById<RadioButton>(R.id.radioButton)!!.text
            BlockType.CHECKBOX -> findViewById<CheckBox>(R.id.checkbox)!!.text
        }

    /**
     * Writes to the same view that the title getter reads, so a set value reads back unchanged.
     */
    fun setTitle(value: CharSequence?) {
        when (blockType) {
            BlockType.UNCONTROLLABLE -> findViewById<TextView>(R.id.title)!!.text = value
            BlockType.RIGHT_TEXT -> findViewById<TextView>(R.id.title)!!.text = value
            BlockType.NEXT_STEP -> findViewById<TextView>(R.id.title)!!.text = value
            BlockType.CHECKABLE -> findViewById<TextView>(R.id.title)!!.text = value
            BlockType.SWITCHABLE -> findViewById<TextView>(R.id.title)!!.text = value
            BlockType.RADIOBUTTON -> findViewById<RadioButton>(R.id.radioButton)!!.text = value
            BlockType.CHECKBOX -> findViewById<CheckBox>(R.id.checkbox)!!.text = value
        }
    }

    /**
     * The external listener runs first. The switcher is then advanced by showNext rather than by
     * index, so it stays in step only while each change alternates checked and unchecked.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        checkedChangeListener?.onCheckedChanged(buttonView, isChecked)
        val viewAnimator: ViewAnimator = binding.viewSwitcher
        if (binding.selectedIllustration.hasIllustration()) {
            viewAnimator.showNext()
        }

        if (isChecked && blockType == BlockType.RADIOBUTTON) {
            // Only the grandparent is checked; a UniversalGroup that is the direct parent is not
            // notified.
            if (parent?.parent is UniversalGroup) {
                (parent.parent as UniversalGroup)
                    .uncheckOthers(this)
            }
        }
    }

    /**
     * Only the three non-control types ever show the secondary button; null text hides it for them
     * too.
     */
    fun setButton(buttonText: String?) {
        val needToShowButton = listOf(
            BlockType.UNCONTROLLABLE,
            BlockType.RIGHT_TEXT,
            BlockType.NEXT_STEP
        ).contains(blockType)

        if (buttonText == null || !needToShowButton) {
            binding.secondaryButton.visibility = GONE
        } else {
            binding.secondaryButton.visibility = View.VISIBLE
            binding.secondaryButton.text = buttonText
        }
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    /**
     * Wraps the lambda in a listener object, replacing any listener set earlier through either
     * overload.
     */
    fun setOnCheckedChangeListener(
        action: (view: CompoundButton, isChecked: Boolean) -> Unit
    ) {
        checkedChangeListener = CompoundButton.OnCheckedChangeListener { view, isChecked ->
            action(view, isChecked)
        }
    }

    /**
     * A no-op for types without a control. For the others, CompoundButton fires onCheckedChanged
     * only when the value actually changes.
     */
    fun setChecked(value: Boolean) {
        when (blockType) {
            BlockType.UNCONTROLLABLE -> Unit
            BlockType.RIGHT_TEXT -> Unit
            BlockType.NEXT_STEP -> Unit
            BlockType.CHECKABLE -> findViewById<CheckBox>(R.id.checkbox)!!.isChecked = value
            BlockType.SWITCHABLE -> findViewById<SwitchMaterial>(R.id.switchView)!!.isChecked = value
            BlockType.RADIOBUTTON -> findViewById<RadioButton>(R.id.radioButton)!!.isChecked = value
            BlockType.CHECKBOX -> findViewById<CheckBox>(R.id.checkbox)!!.isChecked = value
        }
    }

    fun setDivider(isNeedToShowDivider: Boolean) {
        binding.divider.visibility = if (isNeedToShowDivider) View.VISIBLE else View.GONE
    }

    /**
     * Entry order must match the attribute's integer values, because init picks entries by
     * ordinal.
     */
    enum class ArrowColor(@ColorRes val colorRes: Int?) {
        STANDARD(null),
        WHITE(R.color.white),
    }

    /**
     * A null colorRes (STANDARD) means the title keeps its layout color.
     */
    private enum class IconColor(@ColorRes val colorRes: Int?) {
        STANDARD(null),
        WHITE(R.color.white),
        RED(R.color.red),
        ORANGE(R.color.orange),
        PURPLE(R.color.purple),
    }

    private enum class SwitchColor(@ColorRes val switchColorRes: Int?) {
        STANDARD(null),
        ORANGE(R.color.switch_orange),
        PURPLE(R.color.switch_purple)
    }

    /**
     * Ordinals are what the blockType attribute stores; reordering entries would change which
     * layout an XML value selects.
     */
    enum class BlockType {
        UNCONTROLLABLE, RIGHT_TEXT, NEXT_STEP, CHECKABLE, SWITCHABLE, RADIOBUTTON, CHECKBOX
    }

    /**
     * Joins the lines with newlines and gives each its own BulletSpan with a 16-pixel gap. An
     * empty list yields empty text, so the subtitle is hidden.
     */
    fun setSubtitle(list: List<CharSequence>) {
        val spannableString = SpannableString(
            list.joinToString(separator = "\n")
        )

        var wordLength = 0
        list.forEachIndexed { index, subString ->
            spannableString.setSpan(
                BulletSpan(16),
                wordLength,
                wordLength + subString.length + if (index == list.size - 1) 0 else 1,
                0
            )
            wordLength += subString.length + if (index == list.size - 1) 0 else 1
        }

        // Goes through the subtitle setter, so visibility is updated as in updateSubtitle.
        subtitle = spannableString
    }

    /**
     * Only replaces the stored type; no layout is inflated and no setup method runs.
     */
    fun setType(blockType: BlockType) {
        this.blockType = blockType
    }

    /**
     * The secondary button always gets l. The row itself only gets it for the three non-control
     * types. Otherwise the row keeps the click handling from setup: toggling for CHECKBOX,
     * checking for RADIOBUTTON, and none for CHECKABLE and SWITCHABLE.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        binding.secondaryButton.setOnClickListener(l)
        return when(blockType) {
            BlockType.UNCONTROLLABLE -> super.setOnClickListener(l)
            BlockType.RIGHT_TEXT -> super.setOnClickListener(l)
            BlockType.NEXT_STEP -> super.setOnClickListener(l)
            BlockType.CHECKABLE -> Unit
            BlockType.SWITCHABLE -> Unit
            BlockType.RADIOBUTTON -> Unit
            BlockType.CHECKBOX -> Unit
        }
    }

    /**
     * Backed directly by the subtitle TextView, so the getter returns whatever the view holds,
     * including spans set by setSubtitle.
     */
    var subtitle: CharSequence?
        get() = binding.subtitle.text
        set(value) {
            updateSubtitle(value)
        }
}
