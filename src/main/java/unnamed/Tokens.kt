package unnamed

/** The signed-in user's session, under the name the finish screen reads it by. */
typealias Tokens = StateProvider
