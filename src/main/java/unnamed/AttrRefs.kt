package unnamed

/** Styles that views read fixed values from. */
object AttrRefs {
    /** The card style whose radius and elevation a pingods UniversalGroup takes. */
    val groupStyle: Int = R.style.GroupCard
}
