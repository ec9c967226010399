package org.nordatra.base.network

import java.io.Serializable
import unnamed.BaseResponse
import unnamed.IgnoredProperties
import unnamed.JsonConstructor
import unnamed.JsonInclusion

@JsonInclusion(JsonInclusion.Mode.NON_EMPTY)
@IgnoredProperties(ignoreUnknown = true)
class BaseStringResponse @JsonConstructor constructor(delegate: Map<String, Any?>):
    BaseResponse<String>(delegate),
    Serializable {
    /**
     * Throws ClassCastException for any non-string result, such as a number. There is no fallback
     * value.
     */
    override fun handleResult(result: Any): String = result as String
}
