package unnamed

/** Theme attributes that views take their default style from. */
object Attrs {
    val universalGroupStyle: Int = R.attr.universalGroupStyle
}
