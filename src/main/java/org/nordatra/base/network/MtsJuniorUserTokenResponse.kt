/*
 * Turns a map result into the string stored under its token key.
 */
package org.nordatra.base.network

import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class MtsJuniorUserTokenResponse @JsonCreator constructor(delegate: Map<String, Any?>):
    BaseResponse<String>(delegate) {
    override fun handleResult(result: Any): String = try {
        (result as HashMap<*, *>)["token"].toString()
    } catch (e: Exception) {
        // A result that is not a HashMap is logged and gives an empty string; a map without the
        // key gives the text "null", because toString is called on the missing value.
        e.printStackTrace()
        ""
    }
}
