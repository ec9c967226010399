// Stand-in for the backend's family calls: the parents' invitation codes (each valid until its expiry, used
// once), linking the child to the parent of a code (parent.addParent) and the child's parent list
// (parentlist.getDataByChild). State in memory, fresh with every start of the server.
package localbackend

import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class FamilyState {
    class Invite(val parentName: String, val expiresAt: Long)
    class Parent(val id: String, val name: String)

    val codes = ConcurrentHashMap<String, Invite>()
    val parents = CopyOnWriteArrayList<Parent>()

    /** What the parents' app does: a fresh six-digit code of [parentName], valid for [ttlMillis]. */
    fun issueCode(parentName: String, ttlMillis: Long = 10 * 60_000L): String {
        var code: String
        do {
            code = (100_000 + kotlin.random.Random.nextInt(900_000)).toString()
        } while (codes.putIfAbsent(code, Invite(parentName, System.currentTimeMillis() + ttlMillis)) != null)
        return code
    }
}

object Family {
    /** The state of the running server. */
    @Volatile
    var state = FamilyState()

    /** Error numbers of parent.addParent: 1 is no such code, 2 an expired one. */
    const val NO_SUCH_CODE = 1
    const val CODE_EXPIRED = 2
}

/** The form fields of a form-encoded body. */
fun Call.form(): Map<String, String> = body.split('&').filter { '=' in it }.associate {
    URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
}

fun installFamily(backend: LocalBackend) {
    val state = FamilyState().also { Family.state = it }
    backend.route("parent.addParent") { call ->
        val code = call.form()["code"].orEmpty()
        val invite = state.codes.remove(code)
        val error = when {
            invite == null -> Family.NO_SUCH_CODE
            invite.expiresAt < System.currentTimeMillis() -> Family.CODE_EXPIRED
            else -> 0
        }
        if (error == 0) state.parents += FamilyState.Parent((state.parents.size + 1).toString(), invite!!.parentName)
        LocalBackend.ok(buildJsonObject {
            put("result", error == 0)
            put("error", error)
        })
    }
    backend.route("parentlist.getDataByChild") {
        LocalBackend.ok(buildJsonObject {
            put("status", 0)
            put("parents", buildJsonArray {
                state.parents.forEach { parent ->
                    add(buildJsonObject {
                        put("id", parent.id)
                        put("name", parent.name)
                    })
                }
            })
        })
    }
}
