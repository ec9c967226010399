/*
 * Turns a raw response map into typed call counts. The map goes to BaseResponse, and handleResult
 * uses Jackson to convert a result value into WhitelistCallsCountResult, which holds blocked and
 * received call totals.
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
class WhitelistChildCallsCountResponse @JsonCreator constructor(
    delegate: Map<String, Any>
) : BaseResponse<WhitelistChildCallsCountResponse.WhitelistCallsCountResult>(delegate) {

    /**
     * convertValue maps the untyped result onto the nested class through its annotated
     * constructor; for example, a map with blockedCalls 3 and receivedCalls 10 becomes a result
     * with those values.
     */
    override fun handleResult(result: Any): WhitelistCallsCountResult {
        return ObjectMapper().convertValue(result, WhitelistCallsCountResult::class.java)
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    class WhitelistCallsCountResult(
        @JsonProperty("blockedCalls") val blockedCalls: Int,
        @JsonProperty("receivedCalls") val receivedCalls: Int
    )

}
