/*
 * Passes the enter and exit animation resources unchanged to applyNextAnimations on this fragment.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.applyNextAnimations

/**
 * Sets the enter and exit animation resources the screen runs with (0 for none).
 */
fun Fragment.setNextAnimations(enterAnim: Int, exitAnim: Int) {
    applyNextAnimations(enterAnim, exitAnim)
}
