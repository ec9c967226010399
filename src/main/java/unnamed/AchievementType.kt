/*
 * Each constant carries its string value, and fromValue compares it exactly, case included, so
 * "First" and null both give DEFAULT.
 */
package unnamed

/**
 * Kind of a goal: the first goal the parent set, or any other.
 */
enum class AchievementType(private val value: String) {
    FIRST("first"),
    DEFAULT("default");

    companion object {
        // Unknown or missing values fall back to DEFAULT
        fun fromValue(value: String?): AchievementType = values().firstOrNull { it.value == value } ?: DEFAULT
    }
}
