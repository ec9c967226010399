package unnamed

/** The navigator takes a screen's animations as a FragmentTransitionConfig. */
typealias ScreenAnimation = FragmentTransitionConfig
