// The app's remote config on the stand-in server: `instrument.loadConfig` answers the config that the
// server holds, whose hosts (app_hosts, read by HostsConfig) are this server's address.
package localbackend

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ConfigState {
    /** The config, key by key; seconds until the app asks again under `ttl`. */
    val config = ConcurrentHashMap<String, JsonElement>(mapOf(
        "ttl" to JsonPrimitive(3600),
        "app_hosts" to buildJsonObject {
            listOf(
                "default_host", "geocontext_host", "api_host", "geoplatform_balancer_host", "aqf_log_host", "shop_host",
                "promo_host", "shortener_host", "static_host", "webview_host", "gps_watch_shop_host", "geoapi_host",
                "article_by_categories_uri",
            ).forEach { put(it, unnamed.ServerUrls.API_BASE_URL) }
        },
    ))
}

private val configStates: MutableMap<LocalBackend, ConfigState> = Collections.synchronizedMap(WeakHashMap())

val LocalBackend.config: ConfigState get() = configStates.getValue(this)

fun installConfig(backend: LocalBackend) {
    val state = ConfigState()
    configStates[backend] = state
    backend.route("instrument.loadConfig") { LocalBackend.ok(JsonObject(state.config)) }
}
