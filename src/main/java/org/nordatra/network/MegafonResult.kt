package org.nordatra.network

import unnamed.JsonIgnoreProperties
import unnamed.JsonInclude

/**
 * Unknown response fields are ignored; only status is read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MegafonResult(val status: Boolean)
