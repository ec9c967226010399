// The call whitelist of the stand-in server: `whitelist.isEnabled` answers whether each child's
// parent turned the whitelist on (the request's `u` token), `whitelist.setHandledCall` keeps the
// calls that the child's phone screened, in the order they came; `apps.sendAppsAndUsage` keeps the
// apps that each child's phone last sent with their usage time today; `antiremoval.getStateByChild`
// answers whether the parent turned the protection against removal on, `antiremoval.tryToRemove`
// counts the child's attempts to remove the app.
package localbackend

import java.net.URLDecoder
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

class AppBlockState {
    class HandledCall(val isBlocked: Boolean, val isHidden: Boolean)

    /** The children whose parent turned the whitelist on, by session token. */
    val whitelistEnabled: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Each child's screened calls, by session token. */
    val handledCalls = ConcurrentHashMap<String, MutableList<HandledCall>>()

    class AppUsage(val packageName: String, val name: String, val usageTime: Long)

    /** The apps that each child's phone last sent, by session token. */
    val apps = ConcurrentHashMap<String, List<AppUsage>>()

    /** The children whose parent turned the protection against removal on, by session token. */
    val antiRemovalEnabled: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Each child's attempts to remove the app, by session token. */
    val removalAttempts = ConcurrentHashMap<String, Int>()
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
    backend.route("apps.sendAppsAndUsage") { call ->
        val form = call.body.split("&").filter { it.isNotEmpty() }.associate {
            val (name, value) = it.split("=", limit = 2) + ""
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        // a list that is no list of apps with a package name each is refused
        val apps = runCatching {
            Json.parseToJsonElement(form.getValue("apps")).jsonArray.map {
                val app = it.jsonObject
                AppBlockState.AppUsage(app.getValue("packageName").jsonPrimitive.content, app["name"]?.jsonPrimitive?.content.orEmpty(), app["usageTime"]?.jsonPrimitive?.long ?: 0L)
            }
        }.getOrNull()
        apps?.let { state.apps[call.query("u").orEmpty()] = it }
        LocalBackend.ok(buildJsonObject {
            put("error", if (apps == null) 1 else 0)
            put("result", apps != null)
        })
    }
    backend.route("antiremoval.getStateByChild") { call ->
        LocalBackend.ok(buildJsonObject {
            put("error", 0)
            put("result", call.query("u").orEmpty() in state.antiRemovalEnabled)
        })
    }
    backend.route("antiremoval.tryToRemove") { call ->
        state.removalAttempts.merge(call.query("u").orEmpty(), 1, Int::plus)
        LocalBackend.ok(buildJsonObject { put("error", 0) })
    }
}
