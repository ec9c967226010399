package unnamed

/** Where each experiment's group and config are kept: the [ExperimentStorage]. */
typealias DistributionsStorage = ExperimentStorage
