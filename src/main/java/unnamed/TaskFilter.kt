/*
 * toValue gives the lower-case string of a filter: toValue(ACTIVE) is "active".
 */
package unnamed

/**
 * Which tasks the task service returns; toValue gives the server's name of a filter.
 */
enum class TaskFilter(private val value: String) {
    ACTIVE("active"),
    COMPLETED("completed"),
    ACCEPTED("accepted");

    companion object {
        fun toValue(filter: TaskFilter): String = filter.value
    }
}
