package unnamed

/** The main host's navigator holder: the same holder that every presenter reads. */
typealias Router = ObservableState
