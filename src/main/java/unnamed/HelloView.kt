package unnamed

/** The first screen of the first session: the mascot says hello. */
interface HelloView : Lifecycle
