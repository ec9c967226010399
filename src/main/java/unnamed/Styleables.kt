package unnamed

object Styleables {
    val buttonBlock: IntArray = R.styleable.ButtonBlock
    val buttonBlockBackgroundType: Int = R.styleable.ButtonBlock_buttonBlockBackgroundType
}
