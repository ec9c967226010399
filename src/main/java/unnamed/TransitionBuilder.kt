/*
 * One TransitionSet that animates a shared element's bounds, its transform and its image matrix.
 */
package unnamed

import androidx.transition.ChangeBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionSet

/** Shared element transition: bounds, transform and image matrix change together. */
class TransitionBuilder : TransitionSet() {
    init {
        // ORDERING_TOGETHER, which is also TransitionSet's default, starts all three transitions
        // at once rather than one after another.
        ordering = ORDERING_TOGETHER
        addTransition(ChangeBounds())
        addTransition(ChangeTransform())
        addTransition(ChangeImageTransform())
    }
}
