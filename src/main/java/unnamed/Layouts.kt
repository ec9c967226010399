package unnamed

/**
 * Layout resource ids.
 */
object Layouts {
    val stepItem = R.layout.step_item
}
