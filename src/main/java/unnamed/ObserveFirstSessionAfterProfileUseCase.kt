package unnamed

/** The first-session state of the child's profile, as the family flow routes by it. */
interface ObserveFirstSessionAfterProfileUseCase {
    /** Whether the child's device is linked to a profile. */
    val isLinked: Boolean

    /** Whether the first-session permission flow has already been requested. */
    val hasSeenFirstSessionFlag: Boolean

    /** Clears the first-session flag (on leaving the flow). */
    fun resetFlag()

    /** Marks the first-session permission flow as requested. */
    fun markFlagRequestFlow()
}
