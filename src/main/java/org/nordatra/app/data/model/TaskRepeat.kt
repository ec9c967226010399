/*
 * Maps task repeat intervals to their wire strings and short-label string resources, with NONE for
 * tasks that do not repeat.
 */
package org.nordatra.app.data.model

import unnamed.R

enum class TaskRepeat(
    private val innerValue: String,
    val shortName: Int
) {
    /**
     * NONE carries -1 instead of a resource id, because it has no short label.
     */
    NONE("none", -1),
    DAY("day", R.string.activation_card_repeat_short_day),
    WEEK("week", R.string.activation_card_repeat_short_week),
    MONTH("month", R.string.activation_card_repeat_short_month);

    companion object {
        // Unknown or missing values fall back to NONE
        fun fromValue(value: String?): TaskRepeat {
            return values().firstOrNull { it.innerValue == value } ?: NONE
        }

        fun toValue(value: TaskRepeat): String {
            return value.innerValue
        }
    }
}
