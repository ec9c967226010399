/*
 * Reads a response whose result is a boolean; handleResult casts the raw result, so a result of
 * any other type throws ClassCastException.
 */
package org.nordatra.base.network

import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class BaseBooleanResponse @JsonCreator constructor(delegate: Map<String, Any?>):
    BaseResponse<Boolean>(delegate) {
    override fun handleResult(result: Any): Boolean = result as Boolean
}
