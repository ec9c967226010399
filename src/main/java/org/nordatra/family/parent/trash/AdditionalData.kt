package org.nordatra.family.parent.trash

import unnamed.JsonIgnoreProperties
import unnamed.JsonInclude
import unnamed.JsonProperty

/**
 * Unknown fields are ignored; null or empty fields are left out on write.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class AdditionalData(
    @JsonProperty("ts")
    val ts: String? = null,
    @JsonProperty("locale")
    val locale: String? = null
)
