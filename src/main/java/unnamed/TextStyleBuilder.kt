/*
 * Mutable holder of text style attributes that builds a SpanStyle from its current values. Color,
 * background, font size and letter spacing default to their unspecified values; the other
 * attributes default to null. Most fields have a setter; fontFamily and localeList can only be set
 * through the constructor.
 */
package unnamed

internal class TextStyleBuilder(
    private var color: Long = ThemeColor.Companion.unspecified(),
    private var fontSize: Long = TextUnit.Companion.unspecified(),
    private var fontWeight: FontWeight? = null,
    private var fontStyle: FontStyle? = null,
    private var fontSynthesis: FontSynthesis? = null,
    private var fontFamily: FontFamily? = null,
    private var fontFeatureSettings: String? = null,
    private var letterSpacing: Long = TextUnit.Companion.unspecified(),
    private var baselineShift: BaselineShift? = null,
    private var textGeometricTransform: TextGeometricTransform? = null,
    private var localeList: LanguageConfig? = null,
    private var background: Long = ThemeColor.Companion.unspecified(),
    private var textDecoration: TextDecoration? = null,
    private var shadow: Shadow? = null
) {
    /**
     * Background and color take ThemeColor values, and unspecified() leaves them unset rather than
     * null.
     */
    public fun setBackground(background: Long) {
        this.background = background
    }

    public fun setBaselineShift(baselineShift: BaselineShift?) {
        this.baselineShift = baselineShift
    }

    public fun setColor(color: Long) {
        this.color = color
    }

    /**
     * Passing null clears a value set earlier, so build passes null for it.
     */
    public fun setFontFeatureSettings(fontFeatureSettings: String?) {
        this.fontFeatureSettings = fontFeatureSettings
    }

    /**
     * Font size and letter spacing take TextUnit values, with unspecified() as the unset default.
     */
    public fun setFontSize(fontSize: Long) {
        this.fontSize = fontSize
    }

    public fun setFontStyle(fontStyle: FontStyle?) {
        this.fontStyle = fontStyle
    }

    public fun setFontSynthesis(fontSynthesis: FontSynthesis?) {
        this.fontSynthesis = fontSynthesis
    }

    public fun setFontWeight(fontWeight: FontWeight?) {
        this.fontWeight = fontWeight
    }

    public fun setLetterSpacing(letterSpacing: Long) {
        this.letterSpacing = letterSpacing
    }

    public fun setShadow(shadow: Shadow?) {
        this.shadow = shadow
    }

    public fun setTextDecoration(textDecoration: TextDecoration?) {
        this.textDecoration = textDecoration
    }

    public fun setTextGeometricTransform(textGeometricTransform: TextGeometricTransform?) {
        this.textGeometricTransform = textGeometricTransform
    }

    /**
     * Each call creates a new SpanStyle from the current fields, so setter calls made afterwards
     * affect only later builds; build can be called any number of times.
     */
    public fun build(): SpanStyle = SpanStyle(
        color = this.color,
        fontSize = this.fontSize,
        fontWeight = this.fontWeight,
        fontStyle = this.fontStyle,
        fontSynthesis = this.fontSynthesis,
        fontFamily = this.fontFamily,
        fontFeatureSettings = this.fontFeatureSettings,
        letterSpacing = this.letterSpacing,
        baselineShift = this.baselineShift,
        textGeometricTransform = this.textGeometricTransform,
        localeList = this.localeList,
        background = this.background,
        textDecoration = this.textDecoration,
        shadow = this.shadow
    )
}
