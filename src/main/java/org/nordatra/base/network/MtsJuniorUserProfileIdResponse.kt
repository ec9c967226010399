/*
 * Turns a list result into the string form of its first element.
 */
package org.nordatra.base.network

import unnamed.BaseResponse
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonInclude

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class MtsJuniorUserProfileIdResponse @JsonCreator constructor(delegate: Map<String, Any?>):
    BaseResponse<String>(delegate) {
    @Suppress("UNCHECKED_CAST")
    override fun handleResult(result: Any): String = try {
        (result as ArrayList<Any>)[0].toString()
    } catch (e: Exception) {
        // A result that is not an ArrayList, or is an empty list, is logged and gives an empty
        // string instead of an exception.
        e.printStackTrace()
        ""
    }
}
