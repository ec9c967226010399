package unnamed

/** View ids of the pingods UniversalBlock rows. */
object BlockIds {
    val arrow: Int = R.id.arrow
    val checkBox: Int = R.id.checkBox
    val icon: Int = R.id.icon
    val radioButton: Int = R.id.radioButton
    val title: Int = R.id.title
    val toggle: Int = R.id.toggle
}
