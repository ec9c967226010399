package unnamed

/** Theme attributes read by the screens. */
object AttrIds {
    val colorPrimary = androidx.appcompat.R.attr.colorPrimary
}
