/*
 * Reduces a response to one Boolean: handleResult uses Jackson to read the result value into a
 * private wrapper class and returns only its isEnabled flag, so callers never see the wrapper.
 */
package org.nordatra.callscreening.child.whitelist.domain.remote

import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class WhitelistChildEnabledResponse @JsonCreator constructor(
    delegate: Map<String, Any>
) : BaseResponse<Boolean>(delegate) {

    override fun handleResult(result: Any): Boolean {
        // Keys other than isEnabled are skipped because the wrapper sets ignoreUnknown.
        return ObjectMapper().convertValue(result, WhitelistEnabledResult::class.java).isEnabled
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    private class WhitelistEnabledResult(
        @JsonProperty("isEnabled") val isEnabled: Boolean
    )
}
