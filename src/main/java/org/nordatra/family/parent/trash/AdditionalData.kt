/*
 * Carries two optional strings, ts and locale, bound from JSON by Jackson.
 */
package org.nordatra.family.parent.trash

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown properties are skipped when reading, and null or empty fields are dropped when writing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class AdditionalData(
    @JsonProperty("ts")
    val ts: String? = null,
    @JsonProperty("locale")
    val locale: String? = null
)
