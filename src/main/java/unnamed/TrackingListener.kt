package unnamed

/** The SDK's name for the step listener the app hands over through IConnectionService. */
typealias TrackingListener = IStepsListener
