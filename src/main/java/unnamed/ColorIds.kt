package unnamed

object ColorIds {
    @JvmField val blueBase: Int = R.color.blue_base
    @JvmField val defaultLink: Int = R.color.default_link
    @JvmField val inputShadow: Int = R.color.input_shadow
    @JvmField val inputBackground: Int = R.color.input_background
}
