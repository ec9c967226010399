package unnamed

/** Transition of shared elements between two screens. */
typealias SharedTransition = androidx.transition.Transition
