/*
 * Lists billing type categories as plain constants, with no keys or lookup.
 */
package org.nordatra.billing.domain.billingInformation

enum class BillingTypeCategory {
    MOBILE_OPERATOR,
    SITE,
    STORE,
    UNKNOWN
}
