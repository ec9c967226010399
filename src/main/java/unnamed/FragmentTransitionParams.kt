package unnamed

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

/** Custom animations of a fragment transaction (FragmentTransaction.setCustomAnimations). */
data class FragmentTransitionParams(
    @AnimatorRes @AnimRes val enter: Int,
    @AnimatorRes @AnimRes val exit: Int,
    @AnimatorRes @AnimRes val popEnter: Int,
    @AnimatorRes @AnimRes val popExit: Int
)
