/*
 * Maps weekdays to lowercase three-letter codes and back, for converting repeat days.
 */
package org.nordatra.app.data.model

enum class DayOfWeek(private val innerValue: String) {
    MONDAY("mon"),
    TUESDAY("tue"),
    WEDNESDAY("wed"),
    THURSDAY("thu"),
    FRIDAY("fri"),
    SATURDAY("sat"),
    SUNDAY("sun");

    companion object {
        // Unknown values fall back to MONDAY
        fun fromValue(value: String): DayOfWeek {
            // Matching is exact and case-sensitive, so "Tue" becomes MONDAY.
            return values().firstOrNull { it.innerValue == value } ?: MONDAY
        }

        fun toValue(value: DayOfWeek): String {
            return value.innerValue
        }
    }
}
