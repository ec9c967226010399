package unnamed

/** Older name of the navigator interface. */
typealias ScreenNavigator = ScreenNavigator3
