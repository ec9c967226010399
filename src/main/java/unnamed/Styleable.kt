/*
 * Attribute sets and indices that the uikit views read from XML. Each IntArray is passed to
 * obtainStyledAttributes. Each Int is an index into the TypedArray that call returns for that same
 * set. @JvmField makes every entry a plain field, so Java view code reads it without a getter.
 */
package unnamed

/**
 * Attribute sets of the uikit views (AppButton, AppTextView, rounded layouts).
 */
object Styleable {
    @JvmField val AppButton: IntArray = R.styleable.AppButton
    @JvmField val AppButton_font: Int = R.styleable.AppButton_uikitFont
    @JvmField val AppButton_maxWidth: Int = R.styleable.AppButton_uikitMaxWidth

    @JvmField val AppTextView: IntArray = R.styleable.AppTextView
    /**
     * Indices are only valid within their own set: AppButton_font and AppTextView_font both refer
     * to uikitFont, but each is a position in a different array.
     */
    @JvmField val AppTextView_font: Int = R.styleable.AppTextView_uikitFont
    @JvmField val AppTextView_linkColor: Int = R.styleable.AppTextView_uikitLinkColor
    @JvmField val AppTextView_maxHeight: Int = R.styleable.AppTextView_uikitMaxHeight
    @JvmField val AppTextView_maxWidth: Int = R.styleable.AppTextView_uikitMaxWidth
    @JvmField val AppTextView_minHeight: Int = R.styleable.AppTextView_uikitMinHeight
    @JvmField val AppTextView_text: Int = R.styleable.AppTextView_uikitText
    @JvmField val AppTextView_underline: Int = R.styleable.AppTextView_uikitUnderline

    /**
     * Besides one shared radius, RoundedLayout has a separate attribute per corner, so each corner
     * can be rounded on its own.
     */
    @JvmField val RoundedLayout: IntArray = R.styleable.RoundedLayout
    @JvmField val RoundedLayout_radius: Int = R.styleable.RoundedLayout_uikitRadius
    @JvmField val RoundedLayout_roundBottomLeft: Int = R.styleable.RoundedLayout_roundBottomLeft
    @JvmField val RoundedLayout_roundBottomRight: Int = R.styleable.RoundedLayout_roundBottomRight
    @JvmField val RoundedLayout_roundTopLeft: Int = R.styleable.RoundedLayout_roundTopLeft
    @JvmField val RoundedLayout_roundTopRight: Int = R.styleable.RoundedLayout_roundTopRight
}
