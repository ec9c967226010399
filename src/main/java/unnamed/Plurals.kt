package unnamed

/** Plural resource ids. */
object Plurals {
    val reward = R.plurals.reward
}
