/*
 * Groups set by hand reach recordAssignment together with the experiment, the group, a Reason, and
 * an optional config and details.
 */
package unnamed

import android.content.Intent

/** Puts the device into an experiment group by hand (deep link) and readies the experiments. */
interface ExperimentToggleHandler {

    /** Loads the experiments before they are first asked for. */
    suspend fun warmUp()

    /** Handles a `togglerSet?experimentId=..&group=..[&config=<base64>]` deep link. */
    fun handleDeeplink(intent: Intent?)

    fun recordAssignment(
        experimentId: String,
        group: String,
        reason: Reason,
        config: String?,
        details: String?,
    )

    /** Why a group was set by hand; [analyticsName] goes to the analytics event. */
    enum class Reason(val analyticsName: String) {
        // Deeplink is the only Reason, so every call passes it.
        Deeplink("deeplink"),
    }
}
