/*
 * Reward and points plurals, read with a quantity to pick the form.
 */
package unnamed

/** Plural resource ids. */
object Plurals {
    val reward = R.plurals.reward
    val points = R.plurals.points
}
