// Stand-in for the backend's pedometer service: the child's steps per day (as the tracking SDK reported
// them), kept in memory; the answer is computed from them.
package localbackend

import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** The steps per day ("yyyy-MM-dd"); tests seed them through [Steps.days]. */
object Steps {
    var days = LinkedHashMap<String, Int>()
}

fun installSteps(backend: LocalBackend) {
    val days = LinkedHashMap<String, Int>().also { Steps.days = it }
    backend.route("steps.getDaySteps") { _ ->
        LocalBackend.ok(buildJsonObject {
            put("result", buildJsonObject {
                put("steps", buildJsonArray {
                    synchronized(days) {
                        days.toSortedMap().forEach { (date, steps) -> add(buildJsonObject { put("date", date); put("steps", steps) }) }
                    }
                })
            })
        })
    }
}
