package org.nordatra.base.network

import unnamed.BaseResponse
import unnamed.IgnoredProperties
import unnamed.JsonConstructor
import unnamed.JsonInclusion

@JsonInclusion(JsonInclusion.Mode.NON_EMPTY)
@IgnoredProperties(ignoreUnknown = true)
class MtsJuniorUserProfileIdResponse @JsonConstructor constructor(delegate: Map<String, Any?>):
    BaseResponse<String>(delegate) {
    /**
     * Takes the first list element as text, e.g. ["abc"] gives "abc". An empty list or a
     * non-ArrayList result is caught and returns "".
     */
    @Suppress("UNCHECKED_CAST")
    override fun handleResult(result: Any): String = try {
        (result as ArrayList<Any>)[0].toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
