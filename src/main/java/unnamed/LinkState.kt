package unnamed

// State of a link code: nothing yet, expired, or a received code.
sealed class LinkState {
    data object EmptyState : LinkState()
    data object ExpiredState : LinkState()

    /**
     * Plain class, not data: two states with the same code are not equal.
     */
    class CodeState(
        val code: String
    ) : LinkState()
}
