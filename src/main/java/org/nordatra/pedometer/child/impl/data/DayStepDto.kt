/*
 * Maps one JSON entry with a "date" string and a "steps" count; unknown fields are ignored.
 */
package org.nordatra.pedometer.child.impl.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class DayStepDto(
    @JsonProperty("date") val date: String,
    @JsonProperty("steps") val steps: Int,
)
