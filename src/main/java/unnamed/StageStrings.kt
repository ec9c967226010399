/*
 * A string resource id, taken from the generated R class.
 */
package unnamed

/** Strings of the permission stage screens. */
object StageStrings {
    val stepsProgress = R.string.stage_steps_progress
}
