package org.nordatra.pedometer.child.impl.data

import unnamed.ApiResponse
import unnamed.JsonCreator
import unnamed.JsonIgnoreProperties
import unnamed.ObjectMapper

@JsonIgnoreProperties(ignoreUnknown = true)
internal class StepsResponse @JsonCreator constructor(delegate: Map<String, Any?>) :
    ApiResponse<DayStepsDto>(delegate) {

    /**
     * Maps the untyped result into DayStepsDto, using a new ObjectMapper for each call.
     */
    override fun handleResult(result: Any): DayStepsDto = ObjectMapper().convertValue(result, DayStepsDto::class.java)
}
