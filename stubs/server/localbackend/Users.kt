// Stand-in for the backend's user calls (register a new install, read the account, change its settings, keep its
// push token), kept in memory: each registration makes an account with its own id, token and geo uuid.
package localbackend

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** The accounts the stand-in knows. */
class Users {
    class Account(val id: String, val token: String, val createdAt: String) {
        val settings = ConcurrentHashMap<String, String>()
        /** The rest of the user's data that the answers carry beside the account (the to-dos). */
        val data = ConcurrentHashMap<String, JsonElement>()

        /** The push token the device last handed in, null before the first. */
        @Volatile var pushToken: String? = null

        /** The producer id the tracking SDK registers for this account (user.getGeoUuid). */
        val geoUuid: String = UUID.randomUUID().toString()
    }

    /** By token. */
    val accounts = ConcurrentHashMap<String, Account>()

    fun register(): Account {
        val account = Account(
            id = (accounts.size + 1).toString(),
            token = UUID.randomUUID().toString().replace("-", ""),
            createdAt = SimpleDateFormat("yyyy-MM-dd HH:mm:ssX", Locale.US).format(Date()),
        )
        accounts[account.token] = account
        return account
    }

    fun answer(account: Account): JsonObject = buildJsonObject {
        put("error", 0)
        putJsonObject("result") {
            putJsonObject("userData") {
                put("id", account.id)
                put("createdAt", account.createdAt)
                putJsonObject("settings") {
                    account.settings.forEach { (name, value) -> putJsonObject(name) { put("value", value) } }
                }
            }
            put("token", account.token)
            account.data.forEach { (name, value) -> put(name, value) }
        }
    }

    companion object {
        /** The users of the running server. */
        @Volatile
        var current = Users()

        /** The answer's error code for a token that opens no account. */
        const val NO_SUCH_USER = 4
    }
}

fun installUsers(backend: LocalBackend) {
    val users = Users().also { Users.current = it }
    val refused = buildJsonObject { put("error", Users.NO_SUCH_USER) }
    backend.route("user.registerByNothing") { LocalBackend.ok(users.answer(users.register())) }
    backend.route("user.getUserData") { call ->
        val account = users.accounts[call.query("u")] ?: return@route LocalBackend.ok(refused)
        LocalBackend.ok(users.answer(account))
    }
    backend.route("user.getGeoUuid") { call ->
        val account = users.accounts[call.query("u")] ?: return@route LocalBackend.ok(refused)
        LocalBackend.ok(buildJsonObject { put("error", 0); put("uuid", account.geoUuid) })
    }
    backend.route("user.setSetting") { call ->
        val account = users.accounts[call.query("u")]
        val name = call.query("name")
        if (account == null || name == null) return@route LocalBackend.ok(buildJsonObject { put("success", false); put("error", Users.NO_SUCH_USER) })
        account.settings[name] = call.query("value").orEmpty()
        LocalBackend.ok(buildJsonObject { put("success", true) })
    }
    // the push token of the account, handed in by the device; the device asks whether one is held
    backend.route("user.setPushToken") { call ->
        val body = call.json()
        val account = users.accounts[body["token"]?.jsonPrimitive?.content ?: call.query("u")]
        val pushToken = body["pushToken"]?.jsonPrimitive?.content
        if (account == null || pushToken.isNullOrEmpty()) return@route LocalBackend.ok(refused)
        account.pushToken = pushToken
        LocalBackend.ok(buildJsonObject { put("error", 0); put("result", true) })
    }
    backend.route("user.hasPushToken") { call ->
        val account = users.accounts[call.query("u")] ?: return@route LocalBackend.ok(refused)
        LocalBackend.ok(buildJsonObject { put("error", 0); put("result", account.pushToken != null) })
    }
    backend.route("user.setSettings") { call ->
        val account = users.accounts[call.query("u")]
            ?: return@route LocalBackend.ok(buildJsonObject { put("code", Users.NO_SUCH_USER) })
        val settings = call.json()["settings"]?.jsonObject.orEmpty()
        settings.forEach { (name, value) -> account.settings[name] = value.jsonPrimitive.content }
        LocalBackend.ok(buildJsonObject {
            put("code", 0)
            putJsonObject("changes") { settings.keys.forEach { put(it, JsonPrimitive(true)) } }
        })
    }
}
