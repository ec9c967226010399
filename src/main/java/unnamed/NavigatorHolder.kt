package unnamed

/** Holder of the current screen navigator (set by the host activity). */
typealias NavigatorHolder = ObservableState
