package org.nordatra.pedometer.child.impl.data

import unnamed.JsonIgnoreProperties
import unnamed.JsonProperty

/**
 * The JSON key "steps" maps to daySteps, one entry per day.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
internal data class DayStepsDto(
    @JsonProperty("steps") val daySteps: List<DayStepDto>,
)
