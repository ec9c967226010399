package org.nordatra.base.network

import unnamed.BaseResponse
import unnamed.IgnoredProperties
import unnamed.JsonConstructor
import unnamed.JsonInclusion

@JsonInclusion(JsonInclusion.Mode.NON_EMPTY)
@IgnoredProperties(ignoreUnknown = true)
class MtsJuniorUserTokenResponse @JsonConstructor constructor(delegate: Map<String, Any?>):
    BaseResponse<String>(delegate) {
    /**
     * A missing "token" key yields the text "null". Only a result that is not a HashMap falls back
     * to "".
     */
    override fun handleResult(result: Any): String = try {
        (result as HashMap<*, *>)["token"].toString()
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
