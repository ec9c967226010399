/*
 * Jackson builds it from the decoded map; handleResult casts the raw result to String, so any
 * other type throws ClassCastException. Unlike its sibling responses, it is Serializable.
 */
package org.nordatra.base.network

import java.io.Serializable
import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class BaseStringResponse @JsonCreator constructor(delegate: Map<String, Any?>):
    BaseResponse<String>(delegate),
    Serializable {
    override fun handleResult(result: Any): String = result as String
}
