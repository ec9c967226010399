// The experiments service of the stand-in server: `experiments.getOffers` answers the offers that the
// server holds (feature_name, enabled, is_active, group, config, ...), keyed by their feature name.
package localbackend

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class ExperimentsState {
    /** The offers, by feature name. */
    val offers = ConcurrentHashMap<String, JsonObject>()
}

private val experimentStates: MutableMap<LocalBackend, ExperimentsState> = Collections.synchronizedMap(WeakHashMap())

val LocalBackend.experiments: ExperimentsState get() = experimentStates.getValue(this)

fun installExperiments(backend: LocalBackend) {
    val state = ExperimentsState()
    experimentStates[backend] = state
    backend.route("experiments.getOffers") {
        LocalBackend.ok(buildJsonObject {
            put("error", 0)
            put("result", JsonObject(state.offers.toMap()))
        })
    }
}
