/*
 * Turns the server's reply to adding a parent into a success flag, passing any new token to a
 * TokenConsumer taken from Koin.
 */
package org.nordatra.family.child.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import org.koin.core.component.KoinComponent
import unnamed.MapResponse
import unnamed.TokenConsumer
import org.koin.core.component.get

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
class AddParentResponse @JsonCreator constructor(delegate: Map<String, Any>) :
    MapResponse<Boolean>(delegate),
    KoinComponent {

    override fun handleResult(result: Any): Boolean {
        // A bare Boolean is returned as it is, a map result counts as success, and any other type
        // counts as failure.
        return when (result) {
            is Boolean -> result
            is LinkedHashMap<*, *> -> {
                val tokenConsumer: TokenConsumer = get()
                // If newToken is missing, nothing is passed to the consumer, but the call still
                // reports success.
                val newToken = result["newToken"] as String?
                newToken?.let { tokenConsumer.accept(it) }
                true
            }
            else -> false
        }
    }
}
