/*
 * Turns a response's result into a Boolean.
 */
package org.nordatra.callscreening.child.whitelist.domain.remote

import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The answer to a handled call: whether the backend stored it. */
@JsonIgnoreProperties(ignoreUnknown = true)
class WhitelistHandledCallResponse @JsonCreator constructor(
    delegate: Map<String, Any>
) : BaseResponse<Boolean>(delegate) {
    /**
     * Only a Boolean true counts; a string "true" or the number 1 gives false.
     */
    override fun handleResult(result: Any): Boolean = result == true
}
