/*
 * Theme attribute ids for the button block and text combo styles. These are ids, not resolved
 * values: resolve them against a theme (for example with Context.getThemeColor) to get a colour,
 * an appearance or a size.
 */
package unnamed

object ThemeAttrs {
    val buttonBlockBackgroundGray: Int = R.attr.buttonBlockBackgroundGray
    val buttonBlockBackgroundWhite: Int = R.attr.buttonBlockBackgroundWhite
    val buttonBlockBackgroundTransparent: Int = R.attr.buttonBlockBackgroundTransparent
    val buttonBlockDivider: Int = R.attr.buttonBlockDivider
    val textComboTitleTextAppearance: Int = R.attr.textComboTitleTextAppearance
    val textComboSubtitleTextAppearance: Int = R.attr.textComboSubtitleTextAppearance
    val textComboTitleColor: Int = R.attr.textComboTitleColor
    val textComboSubtitleColor: Int = R.attr.textComboSubtitleColor
    val textComboSubtitleTopMargin: Int = R.attr.textComboSubtitleTopMargin
}
