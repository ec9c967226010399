package org.nordatra.family.child.data

import unnamed.Creator
import unnamed.IgnoreUnknown
import unnamed.Include
import unnamed.KoinComponent
import unnamed.MapResponse
import unnamed.TokenConsumer
import unnamed.get

@Include(Include.Type.NON_EMPTY)
@IgnoreUnknown(ignoreUnknown = true)
class AddParentResponse @Creator constructor(delegate: Map<String, Any>) :
    MapResponse<Boolean>(delegate),
    KoinComponent {

    override fun handleResult(result: Any): Boolean {
        // Any result that is neither a Boolean nor a LinkedHashMap, including another kind of map,
        // counts as failure.
        return when (result) {
            is Boolean -> result
            is LinkedHashMap<*, *> -> {
                // A map result always counts as success; its newToken, when present, is passed to
                // the token consumer first.
                val tokenConsumer: TokenConsumer = get()
                val newToken = result["newToken"] as String?
                newToken?.let { tokenConsumer.update(it) }
                true
            }
            else -> false
        }
    }
}
