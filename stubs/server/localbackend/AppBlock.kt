// The call whitelist of the stand-in server: `whitelist.isEnabled` answers whether each child's
// parent turned the whitelist on (the request's `u` token), `whitelist.setHandledCall` keeps the
// calls that the child's phone screened, in the order they came.
package localbackend

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class AppBlockState {
    class HandledCall(val isBlocked: Boolean, val isHidden: Boolean)

    /** The children whose parent turned the whitelist on, by session token. */
    val whitelistEnabled: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Each child's screened calls, by session token. */
    val handledCalls = ConcurrentHashMap<String, MutableList<HandledCall>>()
}

private val appBlockStates: MutableMap<LocalBackend, AppBlockState> = Collections.synchronizedMap(WeakHashMap())

val LocalBackend.appBlock: AppBlockState get() = appBlockStates.getValue(this)

fun installAppBlock(backend: LocalBackend) {
    val state = AppBlockState()
    appBlockStates[backend] = state
    backend.route("whitelist.isEnabled") { call ->
        LocalBackend.ok(buildJsonObject {
            put("error", 0)
            put("result", buildJsonObject { put("isEnabled", call.query("u").orEmpty() in state.whitelistEnabled) })
        })
    }
    backend.route("whitelist.setHandledCall") { call ->
        val isBlocked = call.query("isBlocked")?.toBooleanStrictOrNull()
        val isHidden = call.query("isHidden")?.toBooleanStrictOrNull()
        // a call without both flags is refused
        if (isBlocked != null && isHidden != null) {
            state.handledCalls.getOrPut(call.query("u").orEmpty()) { CopyOnWriteArrayList() } += AppBlockState.HandledCall(isBlocked, isHidden)
        }
        LocalBackend.ok(buildJsonObject {
            put("error", if (isBlocked == null || isHidden == null) 1 else 0)
            put("result", isBlocked != null && isHidden != null)
        })
    }
}
