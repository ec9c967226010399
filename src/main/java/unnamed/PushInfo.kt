package unnamed

/** The push that a notification shows: the debug screen's and the channel spec's [PushRequest]. */
typealias PushInfo = PushRequest
