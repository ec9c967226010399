package unnamed

object LayoutIds {
    val fragment_child_splash: Int = R.layout.fragment_child_splash
}
