package unnamed

/**
 * Adds no members, so it relies entirely on ButtonEvent's default members.
 */
internal class NoOpInterceptor : ButtonEvent
