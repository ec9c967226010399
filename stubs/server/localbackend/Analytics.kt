// The analytics service of the stand-in server: `analytics.sendEvents` keeps each device's events
// (the form's `phone`, the app's uid) in the order they came.
package localbackend

import java.net.URLDecoder
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class AnalyticsState {
    /** Each device's events, as the app sent them (action, sessionNumber, isUnique, timestamp, ...). */
    val events = ConcurrentHashMap<String, MutableList<JsonObject>>()
}

private val analyticsStates: MutableMap<LocalBackend, AnalyticsState> = Collections.synchronizedMap(WeakHashMap())

val LocalBackend.analytics: AnalyticsState get() = analyticsStates.getValue(this)

fun installAnalytics(backend: LocalBackend) {
    val state = AnalyticsState()
    analyticsStates[backend] = state
    backend.route("analytics.sendEvents") { call ->
        val form = call.body.split("&").filter { it.isNotEmpty() }.associate {
            val (name, value) = it.split("=", limit = 2) + ""
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
        // a request that is no list of events with an action each is refused, and the app keeps them
        val events = runCatching { Json.parseToJsonElement(form.getValue("request")).jsonArray.map { it.jsonObject } }
            .getOrNull()?.takeIf { list -> list.all { "action" in it } }
        events?.let { state.events.getOrPut(form["phone"].orEmpty()) { CopyOnWriteArrayList() } += it }
        LocalBackend.ok(buildJsonObject { put("error", if (events == null) 1 else 0) })
    }
}
