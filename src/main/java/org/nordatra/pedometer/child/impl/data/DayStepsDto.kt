/*
 * Wraps the JSON array under the "steps" key as the daySteps list; other fields are ignored.
 */
package org.nordatra.pedometer.child.impl.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
internal data class DayStepsDto(
    @JsonProperty("steps") val daySteps: List<DayStepDto>,
)
