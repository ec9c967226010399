/*
 * Maps integer basis keys to constants, and KEYS holds every defined key.
 */
package org.nordatra.billing.domain.billingInformation

enum class BillingInformationBasis(val key: Int) {
    UNKNOWN(key = 0),
    CODE(key = 3);

    companion object {
        val KEYS: HashSet<Int> = values().map { it.key }.toHashSet()

        /**
         * Null or unmatched keys are logged and give UNKNOWN; key 0 also gives UNKNOWN, but
         * without logging.
         */
        fun fromKey(key: Int?, logger: (String) -> Unit): BillingInformationBasis {
            return values().find { it.key == key } ?: run {
                logger("${if (key == null) "Basis key not presented" else "Basis for key $key not found"}")
                return UNKNOWN
            }
        }
    }
}
