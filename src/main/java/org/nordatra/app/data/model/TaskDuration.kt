/*
 * Maps task duration periods to their wire strings and to the string resources used for short
 * labels.
 */
package org.nordatra.app.data.model

import unnamed.R

enum class TaskDuration(
    private val innerValue: String,
    val shortName: Int
) {
    /**
     * shortName holds a string resource id, not text, so it must be resolved through Android
     * resources before display.
     */
    DAY("day", R.string.activation_card_title_short_day),
    WEEK("week", R.string.activation_card_title_short_week),
    MONTH("month", R.string.activation_card_title_short_month),
    YEAR("year", R.string.activation_card_title_short_year);

    companion object {
        // Unknown or missing values fall back to DAY
        fun fromValue(value: String?): TaskDuration {
            return values().firstOrNull { it.innerValue == value } ?: DAY
        }

        fun toValue(value: TaskDuration): String {
            return value.innerValue
        }
    }
}
