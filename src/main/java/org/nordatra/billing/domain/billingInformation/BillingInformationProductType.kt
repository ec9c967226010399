/*
 * Maps integer product type keys 0 to 4 to constants, and KEYS gathers all of them.
 */
package org.nordatra.billing.domain.billingInformation

enum class BillingInformationProductType(val key: Int) {
    UNKNOWN(key = 0),
    SUBSCRIPTION(key = 1),
    PURCHASE(key = 2),
    SUBSCRIPTION_MINUTES(key = 3),
    PURCHASE_MINUTES(key = 4);

    companion object {
        val KEYS: HashSet<Int> = values().map { it.key }.toHashSet()

        /**
         * Null or unmatched keys such as 5 are logged and give UNKNOWN; key 0 gives UNKNOWN
         * without logging.
         */
        fun fromKey(key: Int?, logger: (String) -> Unit): BillingInformationProductType {
            return values().find { it.key == key } ?: run {
                logger("${if (key == null) "Product type key not presented" else "Product type for key $key not found"}")
                return UNKNOWN
            }
        }
    }
}
