// The screen-time lock of the stand-in server: `applock.getLockStatus` answers each child (the
// request's `u` token) with the lock its parent set here: a full lock until a time, with apps
// excluded from it, or a list of locked apps.
package localbackend

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class LockStatusState {
    class Lock(val lockedUntil: Date? = null, val excludedApps: List<String> = emptyList(), val lockedApps: List<String> = emptyList())

    /** The lock that each child's parent set, by the child's session token. */
    val locks = ConcurrentHashMap<String, Lock>()
}

private val lockStates: MutableMap<LocalBackend, LockStatusState> = Collections.synchronizedMap(WeakHashMap())

val LocalBackend.lockStatus: LockStatusState get() = lockStates.getValue(this)

fun installLockStatus(backend: LocalBackend) {
    val state = LockStatusState()
    lockStates[backend] = state
    backend.route("applock.getLockStatus") { call ->
        val lock = state.locks[call.query("u").orEmpty()] ?: LockStatusState.Lock()
        val until = lock.lockedUntil?.takeIf { it.after(Date()) }
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        LocalBackend.ok(buildJsonObject {
            put("error", 0)
            putJsonObject("result") {
                put("isFullLocked", until != null)
                put("lockedUntil", until?.let { format.format(it) })
                putJsonArray("excludedApps") { lock.excludedApps.forEach { add(it) } }
                putJsonArray("lockedApps") { lock.lockedApps.forEach { add(it) } }
            }
        })
    }
}
