/*
 * Theme and style ids for the self-closing dialog and the group card.
 */
package unnamed

object Styles {
    val selfcloseDialog: Int = R.style.SelfcloseDialogTheme
    val groupCard: Int = R.style.GroupCard
}
