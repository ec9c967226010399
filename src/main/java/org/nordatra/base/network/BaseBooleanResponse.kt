package org.nordatra.base.network

import unnamed.BaseResponse
import unnamed.IgnoredProperties
import unnamed.JsonConstructor
import unnamed.JsonInclusion

@JsonInclusion(JsonInclusion.Mode.NON_EMPTY)
@IgnoredProperties(ignoreUnknown = true)
class BaseBooleanResponse @JsonConstructor constructor(delegate: Map<String, Any?>):
    BaseResponse<Boolean>(delegate) {
    /**
     * Throws ClassCastException when the result is not a Boolean, for example the text "true".
     * There is no fallback.
     */
    override fun handleResult(result: Any): Boolean = result as Boolean
}
