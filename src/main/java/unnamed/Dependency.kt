package unnamed

/** The navigator holder as the launcher and presenters receive it. */
typealias Dependency = ObservableState
