// Stand-in for the backend's SOS calls: the child's SOS runs once the child starts it (sos.start) or the
// parent does (SosState.active, what the parents' app sets); sos.getStatus reports it. State in memory,
// fresh with every start of the server.
package localbackend

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SosState {
    @Volatile
    var active = false
}

object Sos {
    /** The state of the running server. */
    @Volatile
    var state = SosState()
}

fun installSos(backend: LocalBackend) {
    val state = SosState().also { Sos.state = it }
    backend.route("sos.start") {
        state.active = true
        LocalBackend.ok(buildJsonObject { put("result", true) })
    }
    backend.route("sos.getStatus") {
        LocalBackend.ok(buildJsonObject {
            put("result", buildJsonObject { put("status", if (state.active) "ready" else "idle") })
        })
    }
}
