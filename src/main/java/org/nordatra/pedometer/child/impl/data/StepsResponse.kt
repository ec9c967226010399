/*
 * Builds a response from a raw JSON map through BaseResponse and converts its result into
 * DayStepsDto.
 */
package org.nordatra.pedometer.child.impl.data

import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.ObjectMapper

@JsonIgnoreProperties(ignoreUnknown = true)
internal class StepsResponse @JsonCreator constructor(delegate: Map<String, Any?>) :
    BaseResponse<DayStepsDto>(delegate) {

    /**
     * Uses a new Jackson ObjectMapper on each call to convert the untyped result into DayStepsDto.
     */
    override fun handleResult(result: Any): DayStepsDto = ObjectMapper().convertValue(result, DayStepsDto::class.java)
}
