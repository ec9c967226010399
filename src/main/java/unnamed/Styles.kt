package unnamed

object Styles {
    val selfcloseDialog: Int = R.style.SelfcloseDialogTheme
}
