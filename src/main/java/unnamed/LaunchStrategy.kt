package unnamed

/** What [ActionUnparallelizer.run] does when the action is already running. */
enum class LaunchStrategy {
    /** Wait for the running action and take its result. */
    IGNORE_IF_ALREADY_STARTED,

    /** Run the action once more after the running one ends. */
    SCHEDULE,
}
