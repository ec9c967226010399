/*
 * Four animation resource ids, named and ordered like the parameters of setCustomAnimations:
 * enter, exit, popEnter, popExit.
 */
package unnamed

/** Animations of stacked dialogs: slide in from the right, slide out to the left and back. */
object TransitionAnimations {
    val enter: Int = R.anim.screens_slide_in_right
    val exit: Int = R.anim.screens_slide_out_left
    val popEnter: Int = R.anim.screens_slide_in_left
    val popExit: Int = R.anim.screens_slide_out_right
}
