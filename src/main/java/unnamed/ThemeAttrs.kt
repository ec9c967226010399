package unnamed

object ThemeAttrs {
    val buttonBlockBackgroundGray: Int = R.attr.buttonBlockBackgroundGray
    val buttonBlockBackgroundWhite: Int = R.attr.buttonBlockBackgroundWhite
    val buttonBlockBackgroundTransparent: Int = R.attr.buttonBlockBackgroundTransparent
    val buttonBlockDivider: Int = R.attr.buttonBlockDivider
}
