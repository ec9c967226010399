/*
 * Exposes the GroupCard attribute array, to be passed to obtainStyledAttributes.
 */
package unnamed

/** Styleables read from a style rather than from a view's attributes. */
object ThemeStyleables {
    val GroupCard: IntArray = R.styleable.GroupCard
}
