// The stand-in server's user settings: user.setSetting (one name and value in the query) and
// user.setSettings (a JSON map), kept in memory per user as the request names the user (its "u"
// token); each answer is computed from what is stored.
package localbackend

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.concurrent.ConcurrentHashMap

/** Every user's settings, keyed by the user as requests name it; the user calls may read them. */
object UserSettings {
    private val byUser = ConcurrentHashMap<String, MutableMap<String, String>>()

    fun of(user: String): Map<String, String> = byUser[user].orEmpty().toMap()

    fun set(user: String, name: String, value: String) {
        byUser.getOrPut(user) { ConcurrentHashMap() }[name] = value
    }

    fun clear() = byUser.clear()
}

fun installSettings(backend: LocalBackend) {
    backend.route("user.setSetting") { call ->
        val user = call.query("u").orEmpty()
        val name = call.query("name")
        val value = call.query("value")
        if (user.isEmpty() || name.isNullOrEmpty() || value == null) {
            return@route LocalBackend.ok(buildJsonObject {
                put("success", false)
                put("error", if (user.isEmpty()) "no user" else "no setting name or value")
            })
        }
        UserSettings.set(user, name, value)
        LocalBackend.ok(buildJsonObject {
            put("success", true)
            put("result", settingsOf(user))
        })
    }
    backend.route("user.setSettings") { call ->
        val user = call.query("u").orEmpty()
        val body = call.json()
        val settings = (body["settings"] as? JsonObject ?: body)
        val changes = buildJsonObject {
            settings.forEach { (name, value) ->
                val text = (value as? JsonPrimitive)?.content
                val changed = user.isNotEmpty() && text != null && UserSettings.of(user)[name] != text
                if (changed) UserSettings.set(user, name, text!!)
                put(name, changed)
            }
        }
        LocalBackend.ok(buildJsonObject {
            put("code", if (user.isEmpty()) 1 else 0)
            put("changes", changes)
        })
    }
}

private fun settingsOf(user: String) = JsonObject(UserSettings.of(user).mapValues { JsonPrimitive(it.value) })
