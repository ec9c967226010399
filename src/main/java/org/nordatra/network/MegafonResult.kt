/*
 * Holds a single boolean status read from JSON; unknown fields are ignored and empty values are
 * left out when written.
 */
package org.nordatra.network

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
data class MegafonResult(val status: Boolean)
