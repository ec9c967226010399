/*
 * Maps day counts to billing periods, where a constant may answer to several counts.
 */
package org.nordatra.billing.domain.billingInformation

enum class BillingInformationPeriod(
    val days: Int,
    additionalDays: Set<Int> = setOf(),
    val limited: Boolean
) {
    NONE(days = -1, limited = false),

    DAY(days = 1, limited = true),
    WEEK(days = 7, limited = true),
    MONTH(days = 30, limited = true),
    QUARTER(days = 90, limited = true),
    YEAR(days = 365, limited = true),

    // FOREVER is also matched by 1200 days
    FOREVER(days = 0, additionalDays = setOf(1200), limited = false);

    /**
     * Combines days with additionalDays, so FOREVER matches both 0 and 1200.
     */
    private val availableDays = additionalDays + days

    companion object {
        /**
         * Flattens all accepted counts into one set, NONE's -1 included.
         */
        val KEYS: HashSet<Int> = values().map { it.availableDays }.flatten().toHashSet()

        /**
         * Checks constants in declaration order; -1 maps to NONE without logging, while null or an
         * unlisted count like 14 is logged and also gives NONE.
         */
        fun fromDays(days: Int?, logger: (String) -> Unit): BillingInformationPeriod {
            return values().find { it.availableDays.contains(days) } ?: run {
                logger("${if (days == null) "Period days count not presented" else "Period for $days days not found"}")
                return NONE
            }
        }
    }
}
