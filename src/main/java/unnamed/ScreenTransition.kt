package unnamed

/** Enter or exit transition of a whole screen. */
typealias ScreenTransition = androidx.transition.Transition
