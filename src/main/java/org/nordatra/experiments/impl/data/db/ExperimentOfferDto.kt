/*
 * Holds one experiment offer from the server; only the feature name and enabled flag are required.
 */
package org.nordatra.experiments.impl.data.db

internal data class ExperimentOfferDto(
    val feature_name: String,
    val enabled: Boolean,
    val disable_reason: String? = null,
    val is_active: Boolean? = null,
    val config: String? = null,
    val group: String? = null,
    val distribution_event: String? = null,
)
