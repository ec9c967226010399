/*
 * Maps integer state keys to states, each flagged as active or not.
 */
package org.nordatra.billing.domain.billingInformation

/**
 * isActive is true only for ACTIVE, CLOSE_DELAYED, CONFIRMED, TRIAL and GRACE; WAIT_CONFIRM,
 * PROCESSING, HOLD and PAUSED count as inactive.
 */
enum class BillingInformationState(val key: Int, val isActive: Boolean) {
    UNKNOWN(key = -1, isActive = false),
    CLOSED(key = 0, isActive = false),
    ACTIVE(key = 1, isActive = true),
    CLOSE_DELAYED(key = 2, isActive = true),
    BLOCKED(key = 3, isActive = false),
    CONFIRMED(key = 4, isActive = true),
    WAIT_CONFIRM(key = 5, isActive = false),
    TRIAL(key = 6, isActive = true),
    PROCESSING(key = 7, isActive = false),
    HOLD(key = 8, isActive = false),
    GRACE(key = 9, isActive = true),
    PAUSED(key = 10, isActive = false);

    companion object {
        val KEYS: HashSet<Int> = values().map { it.key }.toHashSet()

        /**
         * Key -1 returns UNKNOWN without logging; null or an undefined key such as 11 is logged
         * and also gives UNKNOWN.
         */
        fun fromKey(key: Int?, logger: (String) -> Unit): BillingInformationState {
            return values().find { it.key == key } ?: run {
                logger("${if (key == null) "State key not presented" else "State for key $key not found"}")
                return UNKNOWN
            }
        }
    }
}
