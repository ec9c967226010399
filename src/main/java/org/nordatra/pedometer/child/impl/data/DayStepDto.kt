package org.nordatra.pedometer.child.impl.data

import unnamed.JsonIgnoreProperties
import unnamed.JsonProperty

/**
 * Unknown fields are skipped; date is kept as a raw string.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class DayStepDto(
    @JsonProperty("date") val date: String,
    @JsonProperty("steps") val steps: Int,
)
