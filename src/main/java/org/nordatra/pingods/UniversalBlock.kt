/*
 * A ConstraintLayout row whose kind (text, toggle, radio button, checkbox or arrow) is read once
 * from XML attributes; that kind picks which extra layout is inflated and which setters have any
 * effect. The init block reads the styled attributes, inflates a kind-specific layout next to the
 * base binding, then calls one bind method that fills icon, title and tints and re-anchors the
 * subtitle. Check changes from the inner compound button go through onCheckedChanged, which
 * forwards them to the caller's listener, flips an optional two-image switcher and, for radio
 * rows, notifies an enclosing UniversalGroup. Images are added at runtime under fixed ids below
 * the subtitle, either as one ShapeableImageView or as an ImageSwitcher holding two, whose shown
 * child follows the checked state.
 */
package org.nordatra.pingods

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
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageSwitcher
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.DrawableUtils
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.switchmaterial.SwitchMaterial

import unnamed.BlockIds
import unnamed.BlockLayouts
import unnamed.BlockStyleable
import unnamed.ColorIds
import unnamed.DensityUtil
import unnamed.ImageTints
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.imageview.ShapeableImageView
import unnamed.UniversalBlockBinding

/**
 * The row acts as the OnCheckedChangeListener of its own toggle, radio button or checkbox, so
 * every check change reaches onCheckedChanged before the caller's listener sees it.
 */
@SuppressLint("RestrictedApi")
class UniversalBlock @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    CompoundButton.OnCheckedChangeListener {
    /**
     * Declared before the init block so the base layout, which holds the subtitle view, is already
     * inflated when the bind methods change the subtitle's layout params.
     */
    private val binding: UniversalBlockBinding =
        UniversalBlockBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Fixed for the row's lifetime; every setter and getter switches on it, and a row of one kind
     * cannot become another.
     */
    private val type: RowType

    /**
     * Null while the init block runs, so the initial isChecked set by the bind methods never
     * reaches a caller; it is replaced, not added to, by each setOnCheckedChangeListener call.
     */
    private var checkedListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        // Must be recycled once all attributes are read; every read below happens before the
        // recycle call at the end of this block.
        val typedArray = context.obtainStyledAttributes(
            attrs, BlockStyleable.UniversalBlock,
            defStyleAttr, 0
        )
        // The XML integer indexes RowType.values(), so the attribute's enum values must match the
        // declaration order of RowType; an index outside 0..4 throws. With no attribute the row is
        // TEXT.
        type = RowType.values()[typedArray.getInt(
            BlockStyleable.type,
            RowType.TEXT.ordinal
        )]
        val layout: Int
        when (type) {
            RowType.TEXT -> layout = BlockLayouts.textRow
            RowType.TOGGLE -> layout = BlockLayouts.toggleRow
            RowType.RADIOBUTTON -> layout = BlockLayouts.radioRow
            RowType.CHECKBOX -> layout = BlockLayouts.checkBoxRow
            RowType.ARROW -> layout = BlockLayouts.arrowRow
        }
        // Inflated into this row after the base binding, so the kind's views (icon, title, button,
        // arrow) sit beside the subtitle as siblings in the same ConstraintLayout.
        LayoutInflater.from(context).inflate(layout, this)

        val icon = typedArray.getDrawable(BlockStyleable.icon)
        // Left null when the attribute is absent, so ImageTints gets null rather than a default
        // tint list.
        val iconTint = if (typedArray.hasValue(BlockStyleable.iconTint))
            typedArray.getColorStateList(BlockStyleable.iconTint)
        else null
        // STANDARD carries a null colorRes, so titleTint stays null and the title keeps the color
        // its layout gives it; WHITE resolves ColorIds.WHITE to a ColorStateList.
        val titleTint = TitleTint.values()[typedArray.getInt(
            BlockStyleable.titleTint,
            TitleTint.STANDARD.ordinal
        )].colorRes
            ?.let {
                context.getColorStateList(it)
            }
        val arrowTint = ArrowTint.values()[typedArray.getInt(
            BlockStyleable.arrowTint,
            ArrowTint.STANDARD.ordinal
        )].colorRes
            ?.let {
                context.getColorStateList(it)
            }
        // Values parseTintMode does not recognise fall back to SRC_IN, the same mode used when the
        // attribute is absent.
        val iconTintMode =
            DrawableUtils.parseTintMode(
                typedArray.getInt(
                    BlockStyleable.iconTintMode,
                    PorterDuff.Mode.SRC_IN.ordinal
                ),
                PorterDuff.Mode.SRC_IN
            )
        val title = typedArray.getString(BlockStyleable.title)
        val checked = typedArray.getBoolean(BlockStyleable.checked, false)
        // Radio and checkbox rows take no icon or icon tint; only text, toggle and arrow rows use
        // them, and only the arrow row takes arrowTint.
        when (type) {
            RowType.TEXT -> bindIconRow(
                icon,
                iconTint,
                iconTintMode,
                titleTint,
                title
            )
            RowType.TOGGLE -> bindToggleRow(
                icon,
                iconTint,
                iconTintMode,
                titleTint,
                title,
                checked
            )

            RowType.RADIOBUTTON -> bindRadioButtonRow(
                title,
                titleTint,
                checked
            )


            RowType.CHECKBOX -> bindCheckBoxRow(
                title,
                titleTint,
                checked
            )

            RowType.ARROW -> bindArrowRow(
                icon,
                iconTint,
                iconTintMode,
                titleTint,
                arrowTint,
                title
            )
        }
        // An absent subtitle attribute yields null, which hides the subtitle view.
        updateSubtitle(
            typedArray.getString(
                BlockStyleable.subtitle
            )
        )
        // The second image is read only when a first image exists; one drawable gives a single
        // image view, two give an ImageSwitcher.
        typedArray.getDrawable(
            BlockStyleable.image
        )
            ?.let {
                setImages(
                    ImageHolder.DrawableHolder(it),
                    typedArray.getDrawable(
                        BlockStyleable.secondImage
                    )
                        ?.let {
                            ImageHolder.DrawableHolder(it)
                        }
                )
            }
        typedArray.recycle()
    }

    /**
     * Ignored for RADIOBUTTON and CHECKBOX rows; the other kinds replace only the drawable and
     * keep the tint set during binding.
     */
    fun setIcon(drawable: Drawable?) {
        when (type) {
            RowType.TEXT -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageDrawable(drawable)
            RowType.TOGGLE -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageDrawable(drawable)
            RowType.RADIOBUTTON,
            RowType.CHECKBOX -> {
            }
            RowType.ARROW -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageDrawable(drawable)
        }
    }

    fun setIcon(bitmap: Bitmap?) {
        when (type) {
            RowType.TEXT -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageBitmap(bitmap)
            RowType.TOGGLE -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageBitmap(bitmap)
            RowType.RADIOBUTTON,
            RowType.CHECKBOX -> {
            }
            RowType.ARROW -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageBitmap(bitmap)
        }
    }

    fun setIcon(@DrawableRes drawableRes: Int) {
        when (type) {
            RowType.TEXT -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageResource(drawableRes)
            RowType.TOGGLE -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageResource(drawableRes)
            RowType.RADIOBUTTON,
            RowType.CHECKBOX -> {
            }
            RowType.ARROW -> findViewById<ImageView>(
                BlockIds.icon
            )!!.setImageResource(drawableRes)
        }
    }

    /**
     * Passing null stops forwarding; the row itself stays the inner button's listener, so the
     * image switcher and radio group handling keep working.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkedListener = listener
    }

    /**
     * Wraps the lambda in a listener and, like the other overload, replaces any listener set
     * earlier.
     */
    fun setOnCheckedChangeListener(
        action: (
            buttonView: CompoundButton,
            isChecked: Boolean
        )
            -> Unit
    ) {
        checkedListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            action.invoke(
                buttonView,
                isChecked
            )
        }
    }

    fun setSubtitle(value: CharSequence?) {
        updateSubtitle(value)
    }

    /**
     * Joins the items with newlines and gives each a BulletSpan with a 16 pixel gap, so each item
     * shows as one bulleted line.
     */
    fun setSubtitle(list: List<CharSequence>) {
        val subtitle = list.joinToString("\n")
        val spanSubtitle = SpannableString(subtitle)
        // Each span covers an item plus its trailing newline, except the last. For ["ab", "cde"]
        // the text is "ab\ncde": the first span runs 0..3, the second 3..6, and the fold returns
        // each end as the next start.
        list.foldIndexed(0, { index, start, charSequence ->
            val end = start + charSequence.length + if (index == list.size - 1) 0 else 1
            spanSubtitle.setSpan(BulletSpan(16), start, end, 0)
            end
        })
        setSubtitle(spanSubtitle)
    }

    /**
     * The arrow tint is applied only when given, so STANDARD leaves the arrow as its layout draws
     * it.
     */
    private fun bindArrowRow(
        icon: Drawable?,
        iconTint: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        titleTint: ColorStateList?,
        arrowTint: ColorStateList?,
        title: String?
    ) {
        val imageView = findViewById<ImageView>(BlockIds.icon)!!
        ImageTints.setTintList(
            imageView,
            iconTint
        )
        ImageTints.setTintMode(
            imageView,
            iconTintMode
        )
        imageView.setImageDrawable(icon)

        val titleTextView = findViewById<TextView>(BlockIds.title)!!
        titleTextView.text = title
        titleTint?.let {
            titleTextView.setTextColor(it)
        }
        arrowTint?.let {
            ImageTints.setTintList(
                findViewById<ImageView>(BlockIds.arrow)!!,
                it
            )
        }

        // Puts the subtitle under the title and ends it 4dp before the arrow so its text does not
        // run beneath the arrow.
        val subtitleLayout = binding.subtitle.layoutParams as LayoutParams
        subtitleLayout.apply {
            topToBottom = titleTextView.id
            endToStart = BlockIds.arrow
            marginEnd = DensityUtil.dp(4)
        }
        binding.subtitle.layoutParams = subtitleLayout
    }

    private fun bindCheckBoxRow(
        title: String?,
        titleTint: ColorStateList?,
        checked: Boolean
    ) {
        // The title text goes on the checkbox itself, which is why title and setTitle read and
        // write the checkbox for this kind.
        val checkBox = findViewById<CheckBox>(BlockIds.checkBox)!!
        checkBox.text = title
        // The listener is attached before isChecked is set, so a checked=true attribute already
        // passes through onCheckedChanged during init.
        checkBox.setOnCheckedChangeListener(this@UniversalBlock)
        checkBox.isChecked = checked

        findViewById<TextView>(BlockIds.title)!!.run {
            titleTint?.let {
                setTextColor(it)
            }
        }

        val subtitleLayout = binding.subtitle.layoutParams as LayoutParams
        subtitleLayout.apply {
            topToBottom = checkBox.id
        }
        binding.subtitle.layoutParams = subtitleLayout

        // Calls super because the overridden setOnClickListener ignores clicks for this kind; a
        // tap anywhere on the row toggles the checkbox.
        super.setOnClickListener(OnClickListener { checkBox.isChecked = !checkBox.isChecked })
    }

    private fun bindRadioButtonRow(
        title: String?,
        titleTint: ColorStateList?,
        checked: Boolean
    ) {

        // Like the checkbox row, the title is the radio button's own text.
        val radioButton = findViewById<RadioButton>(
            BlockIds.radioButton
        )!!
        radioButton.text = title
        radioButton.setOnCheckedChangeListener(this@UniversalBlock)
        radioButton.isChecked = checked

        findViewById<TextView>(BlockIds.title)!!.run {
            titleTint?.let {
                setTextColor(it)
            }
        }

        val subtitleLayout = binding.subtitle.layoutParams as LayoutParams
        subtitleLayout.apply {
            topToBottom = radioButton.id
        }
        binding.subtitle.layoutParams = subtitleLayout

        // A tap on a checked radio row does nothing, so the row cannot be unchecked by tapping;
        // otherwise the check is posted to the message queue and applied after the current click
        // handling returns.
        super.setOnClickListener(OnClickListener {
            if (radioButton.isChecked) return@OnClickListener
            post { radioButton.isChecked = true }
        })
    }

    /**
     * Visibility is decided from the text stored back in the view, so both null and an empty
     * string hide the subtitle.
     */
    private fun updateSubtitle(subtitle: CharSequence?) {
        binding.subtitle.text = subtitle
        binding.subtitle.visibility =
            if (binding.subtitle.text.isNullOrEmpty()) UniversalBlock.GONE_VISIBILITY else View.VISIBLE
    }

    private fun bindIconRow(
        icon: Drawable?,
        iconTint: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        titleTint: ColorStateList?,
        title: String?
    ) {
        val imageView = findViewById<ImageView>(
            BlockIds.icon
        )!!
        ImageTints.setTintList(
            imageView,
            iconTint
        )
        ImageTints.setTintMode(
            imageView,
            iconTintMode
        )
        imageView.setImageDrawable(icon)

        val titleView = findViewById<TextView>(BlockIds.title)!!
        titleView.text = title
        titleTint?.let {
            titleView.setTextColor(it)
        }

        // Only the vertical anchor changes here; unlike the toggle and arrow rows there is no
        // trailing control to stop before.
        val subtitleLayout = binding.subtitle.layoutParams as LayoutParams
        subtitleLayout.apply {
            topToBottom = titleView.id
        }
        binding.subtitle.layoutParams = subtitleLayout
    }

    private fun bindToggleRow(
        icon: Drawable?,
        iconTint: ColorStateList?,
        iconTintMode: PorterDuff.Mode?,
        titleTint: ColorStateList?,
        title: String?,
        checked: Boolean
    ) {
        val imageView = findViewById<ImageView>(
            BlockIds.icon
        )!!
        ImageTints.setTintList(
            imageView,
            iconTint
        )
        ImageTints.setTintMode(
            imageView,
            iconTintMode
        )
        imageView.setImageDrawable(icon)
        val titleTextView = findViewById<TextView>(BlockIds.title)!!
        titleTextView.text = title
        titleTint?.let {
            titleTextView.setTextColor(it)
        }

        // Attached before isChecked is set, the same order as in the checkbox and radio rows.
        val toggle = findViewById<SwitchMaterial>(BlockIds.toggle)!!
        toggle.setOnCheckedChangeListener(this@UniversalBlock)
        toggle.isChecked = checked

        val subtitleLayout = binding.subtitle.layoutParams as LayoutParams
        subtitleLayout.apply {
            // The subtitle sits under the title and stops 4dp before the switch so the two do not
            // overlap.
            topToBottom = titleTextView.id
            endToStart = toggle.id
            marginEnd = DensityUtil.dp(4)
        }
        binding.subtitle.layoutParams = subtitleLayout
    }

    /**
     * Picks the layout from how many images are given: none clears, one uses a single view, two
     * use the switcher.
     */
    private fun setImages(image: ImageHolder<*>?, secondImage: ImageHolder<*>?) {
        when {
            image == null -> {
                clearImages()
            }
            secondImage == null -> {
                setOneImage(image)
            }
            else -> {
                setTwoImages(image, secondImage)
            }
        }
    }

    /**
     * When a switcher exists it holds both image views, so both are emptied and the switcher is
     * hidden; a lone image view is hidden and emptied instead.
     */
    private fun clearImages() {
        val imageSwitcher = findViewById<ImageSwitcher>(ID_IMAGE_SWITCHER)
        val imageView1 = findViewById<ShapeableImageView>(ID_IMAGE_1)
        val imageView2 = findViewById<ShapeableImageView>(ID_IMAGE_2)
        when {
            (imageSwitcher != null) -> {
                imageSwitcher.visibility = GONE_VISIBILITY
                imageView1!!.setImageDrawable(null)
                imageView2!!.setImageDrawable(null)
            }
            (imageView1 != null) -> {
                imageView1.visibility = GONE_VISIBILITY
                imageView1.setImageDrawable(null)
            }
        }
    }

    /**
     * findViewById searches descendants, so the image views are found even when they sit inside
     * the switcher; if the switcher exists, only the drawables are replaced.
     */
    private fun setTwoImages(image: ImageHolder<*>, secondImage: ImageHolder<*>) {
        var imageSwitcher = findViewById<ImageSwitcher>(ID_IMAGE_SWITCHER)
        if (imageSwitcher != null) {
            bindImage(
                findViewById<ImageView>(ID_IMAGE_1)!!,
                image
            )


            bindImage(
                findViewById<ImageView>(ID_IMAGE_2)!!,
                secondImage
            )
        } else {
            val context = context
            // The switcher is constrained below the subtitle across the full width (width 0 means
            // match the start and end constraints), 138dp tall, with a 10dp top and 36dp start
            // margin.
            imageSwitcher = ImageSwitcher(context)
            imageSwitcher.id = ID_IMAGE_SWITCHER
            addView(imageSwitcher)
            (imageSwitcher.layoutParams as LayoutParams).apply {
                width = 0
                height = IMAGE_HEIGHT
                topToBottom = binding.subtitle.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = DensityUtil.dp(10)
                marginStart = DensityUtil.dp(36)
            }.let { imageSwitcher.layoutParams = it }

            // An already attached single image view is moved into the switcher
            (findViewById<ShapeableImageView>(ID_IMAGE_1)?.also { removeView(it) } ?: ShapeableImageView(context).apply {
                id = ID_IMAGE_1
                adjustViewBounds = false
                scaleType = ImageView.ScaleType.MATRIX
                shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(DensityUtil.dp(8f))
                    .build()
            })
                .run {
                    // Inside the switcher the view fills the frame; its margins are zeroed because
                    // a view moved out of the row still carries the top and start margins set on
                    // it there.
                    bindImage(this, image)
                    imageSwitcher.addView(this)
                    (layoutParams as FrameLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                        topMargin = 0
                        marginStart = 0
                    }.let { layoutParams = it }
                }

            // The second view is always new here, since no switcher existed to hold one.
            ShapeableImageView(context).apply {
                id = ID_IMAGE_2
                adjustViewBounds = false
                scaleType = ImageView.ScaleType.MATRIX
                shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(DensityUtil.dp(8f))
                    .build()
            }.run {
                bindImage(this, secondImage)
                imageSwitcher.addView(this)
                (layoutParams as FrameLayout.LayoutParams).apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.let { layoutParams = it }
            }
        }
        // The shown child follows the checked state: child 1 for a checked row, child 0 otherwise,
        // so later toggles in onCheckedChanged keep the two in step.
        imageSwitcher.displayedChild = if (isChecked2) 1 else 0
    }

    private fun setOneImage(image: ImageHolder<*>) {
        val imageSwitcher = findViewById<ImageSwitcher>(ID_IMAGE_SWITCHER)
        val imageView = findViewById<ShapeableImageView>(ID_IMAGE_1)
        if (imageSwitcher != null) {
            // With two children, showNext from child 1 wraps to child 0, so the single image is
            // the one displayed.
            if (imageSwitcher.displayedChild != 0) {
                imageSwitcher.showNext()
            }
            bindImage(imageView!!, image)
            // The second view is emptied so onCheckedChanged sees a null drawable and stops
            // flipping the switcher.
            findViewById<ShapeableImageView>(ID_IMAGE_2)!!.setImageDrawable(null)
        } else if (imageView != null) {
            imageView.visibility = GONE_VISIBILITY
            imageView.setImageDrawable(null)
        } else {
            val context = context
            // First image for this row: created with the shared id and placed under the subtitle
            // with the same size and margins the switcher would get.
            val imageView1 = ShapeableImageView(context).apply {
                id = ID_IMAGE_1
                bindImage(this, image)
                adjustViewBounds = false
                scaleType = ImageView.ScaleType.MATRIX
                shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(DensityUtil.dp(8f))
                    .build()
            }
            addView(imageView1)
            (imageView1.layoutParams as LayoutParams).apply {
                width = 0
                height = IMAGE_HEIGHT
                topToBottom = binding.subtitle.id
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topMargin = DensityUtil.dp(10)
                marginStart = DensityUtil.dp(36)
            }.let { imageView1.layoutParams = it }
        }
    }

    /**
     * False for TEXT and ARROW rows, which have no checkable control; the other kinds read their
     * inner button.
     */
    val isChecked2: Boolean
        get() = when (type) {
            RowType.TEXT -> false
            RowType.TOGGLE -> findViewById<SwitchMaterial>(
                BlockIds.toggle
            )!!.isChecked
            RowType.RADIOBUTTON -> findViewById<RadioButton>(
                BlockIds.radioButton
            )!!.isChecked
            RowType.CHECKBOX -> findViewById<CheckBox>(
                BlockIds.checkBox
            )!!.isChecked
            RowType.ARROW -> false
        }

    fun getSubtitle(): CharSequence? = binding.subtitle.text

    /**
     * For radio and checkbox rows the title is the button's text, matching where the bind methods
     * put it.
     */
    val title: CharSequence?
        get() = when (type) {
            RowType.TEXT -> findViewById<TextView>(
                BlockIds.title
            )!!.text
            RowType.TOGGLE -> findViewById<TextView>(
                BlockIds.title
            )!!.text
            RowType.RADIOBUTTON -> findViewById<RadioButton>(
                BlockIds.radioButton
            )!!.text
            RowType.CHECKBOX -> findViewById<CheckBox>(
                BlockIds.checkBox
            )!!.text
            RowType.ARROW -> findViewById<TextView>(
                BlockIds.title
            )!!.text
        }

    /**
     * The caller's listener runs first; then the switcher flips only while a second image is set.
     * Each change calls showNext once, so the shown child alternates in step with the checked
     * state.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        checkedListener?.onCheckedChanged(buttonView, isChecked)
        findViewById<ImageSwitcher>(ID_IMAGE_SWITCHER)
            ?.takeIf {
                findViewById<ImageView>(ID_IMAGE_2)!!.drawable != null
            }
            ?.showNext()
        // Only a radio row that became checked reports to a UniversalGroup, and only when that
        // group is its grandparent, so the row must sit one container deep inside the group.
        if (isChecked && type == RowType.RADIOBUTTON) {
            if (parent?.parent is UniversalGroup) {
                (parent.parent as UniversalGroup).uncheckOthers(this)
            }
        }
    }

    /**
     * Setting isChecked fires onCheckedChanged when the value changes, so the caller's listener
     * and the image switcher react as they do to a tap; TEXT and ARROW rows ignore it.
     */
    fun setChecked(value: Boolean) {
        when (type) {
            RowType.TEXT -> {
            }
            RowType.TOGGLE -> findViewById<SwitchMaterial>(
                BlockIds.toggle
            )!!.isChecked =
                value
            RowType.RADIOBUTTON -> findViewById<RadioButton>(
                BlockIds.radioButton
            )!!.isChecked =
                value
            RowType.CHECKBOX -> findViewById<CheckBox>(
                BlockIds.checkBox
            )!!.isChecked =
                value
            RowType.ARROW -> {
            }
        }
    }

    /**
     * Radio and checkbox rows drop the given listener, because their bind methods already
     * installed a click handler through super that changes the check; such rows report taps
     * through setOnCheckedChangeListener instead.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        when (type) {
            RowType.TEXT -> super.setOnClickListener(l)
            RowType.TOGGLE -> super.setOnClickListener(l)
            RowType.RADIOBUTTON -> {
            }
            RowType.CHECKBOX -> {
            }
            RowType.ARROW -> super.setOnClickListener(l)
        }
    }

    fun setTitle(value: CharSequence?) {
        when (type) {
            RowType.TEXT -> findViewById<TextView>(
                BlockIds.title
            )!!.text = value
            RowType.TOGGLE -> findViewById<TextView>(
                BlockIds.title
            )!!.text = value
            RowType.RADIOBUTTON -> findViewById<RadioButton>(
                BlockIds.radioButton
            )!!.text = value
            RowType.CHECKBOX -> findViewById<CheckBox>(
                BlockIds.checkBox
            )!!.text = value
            RowType.ARROW -> findViewById<TextView>(
                BlockIds.title
            )!!.text = value
        }
    }

    /**
     * Exhaustive over the sealed ImageHolder subclasses, so adding a holder type makes this when
     * fail to compile until it is handled.
     */
    private fun bindImage(
        view: ImageView,
        image: ImageHolder<*>
    ) {
        when (image) {
            is ImageHolder.BitmapHolder -> {
                view.setImageBitmap(image.image)
            }
            is ImageHolder.DrawableHolder -> {
                view.setImageDrawable(image.image)
            }
            is ImageHolder.ResourceHolder -> {
                view.setImageResource(image.image)
            }
        }
    }

    companion object {
        /**
         * Equal to View.GONE.
         */
        const val GONE_VISIBILITY = 8
        /**
         * Pixel height from DensityUtil.dp(138), computed once when the companion is initialized
         * and shared by the single image view and the switcher.
         */
        private val IMAGE_HEIGHT = DensityUtil.dp(138)

        // Ids of the image views created at runtime
        private const val ID_IMAGE_SWITCHER = 9000000
        /**
         * Both image views are looked up by these ids whether they hang directly on the row or
         * inside the switcher.
         */
        private const val ID_IMAGE_1 = 9000001
        private const val ID_IMAGE_2 = 9000002
    }

    /**
     * Order matters: the type attribute's integer is used as an index into values().
     */
    enum class RowType {
        TEXT,
        TOGGLE,
        RADIOBUTTON,
        CHECKBOX,
        ARROW
    }

    /**
     * Indexed by the titleTint attribute's integer in declaration order; a null colorRes means no
     * tint is applied.
     */
    enum class TitleTint(
        @ColorRes val colorRes: Int? = null
    ) {
        STANDARD,
        WHITE(ColorIds.WHITE)
    }

    /**
     * Indexed by the arrowTint attribute's integer in the same way as TitleTint.
     */
    enum class ArrowTint(
        @ColorRes val colorRes: Int? = null
    ) {
        STANDARD,
        WHITE(ColorIds.WHITE)
    }

    /**
     * Covariant in T so any holder can be passed as ImageHolder<*>; bindImage chooses the
     * ImageView setter from the subclass.
     */
    sealed class ImageHolder<out T>(open val image: T) {
        data class BitmapHolder(override val image: Bitmap) : ImageHolder<Bitmap>(image)
        data class DrawableHolder(override val image: Drawable) : ImageHolder<Drawable>(image)
        data class ResourceHolder(@DrawableRes override val image: Int) : ImageHolder<Int>(image)
    }
}
