/*
 * Starts geo tracking for the current user by first resolving a geo UUID, either from the
 * repository cache or by a background fetch loop that retries after failures. Once a UUID is
 * known, applyProducerStatus reads the ProducerRegistry state for it and issues registry calls
 * chosen by that state and the start reason, sending analytics events for push starts. Every
 * authentication signal resets the repository's stored UUID. geoJob and scope are shared between
 * these paths, and onUiStarted is a gated entry point into startGeoService.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class GeoLauncherInteractor(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val geoUuidRepository: GeoUuidRepository,
    private val userProvider: StateProvider,
    private val warningsInteractor: WarningsInteractor,
    authenticationInteractor: AuthenticationInteractor,
) {

    /**
     * Holds the pending UUID fetch loop; startGeoService cancels it before launching another.
     */
    private var geoJob: Job? = null
    /**
     * Scope on Dispatchers.IO that runs both the auth signal collector and the fetch loops.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    init {
        // Calls reset on every emission, whatever its value.
        authenticationInteractor.signals.onEach {
            resetGeoUuid()
        }.launchIn(scope)
    }

    private fun resetGeoUuid() {
        geoUuidRepository.reset()
    }

    /**
     * Active producers get reason-specific handling; deactivated producers and producers active
     * under another id are re-inserted under producerId and sent "Activate"; errors just forward
     * the reason. A "push" reason also logs an analytics event chosen by the state.
     */
    private fun applyProducerStatus(producerId: String, reason: String?, pushId: String?) {
        when (ProducerRegistry.readProducerState(context, producerId)) {
            // For push, pushId is registered with an empty string when null; "sos" and "sosOff"
            // send true or false with fixed texts; any other reason, with null sent as an empty
            // string, is forwarded with false.
            ProducerState.ACTIVATING, ProducerState.ACTIVATED -> when (reason) {
                "push" -> {
                    analytics.trackEvent("geo_silent_push_received_status_active_ping")
                    ProducerRegistry.registerPushId(
                        context,
                        pushId ?: "",
                        false,
                    )
                }

                "sos" -> ProducerRegistry.notifyReason(context, true, "Sos activated")
                "sosOff" -> ProducerRegistry.notifyReason(
                    context,
                    false,
                    "Sos deactivated",
                )

                else -> ProducerRegistry.notifyReason(context, false, reason ?: "")
            }

            ProducerState.DEACTIVATED -> {
                if (reason == "push") analytics.trackEvent(
                    "geo_silent_push_received_status_inactive",
                )
                ProducerRegistry.insertProducerId(context, producerId)
                ProducerRegistry.notifyReason(context, onStartReason = "Activate", isSos = false)
            }

            ProducerState.ACTIVATED_TO_ANOTHER_PRODUCER_ID -> {
                if (reason == "push") analytics.trackEvent(
                    "geo_silent_push_received_status_active_another_url",
                )
                ProducerRegistry.insertProducerId(context, producerId)
                ProducerRegistry.notifyReason(context, onStartReason = "Activate", isSos = false)
            }

            ProducerState.ERROR -> {
                if (reason == "push") analytics.trackEventWithValue(
                    "geo_silent_push_received_status_error",
                    value = "",
                )
                ProducerRegistry.notifyReason(context, false, reason ?: "")
            }
        }
    }

    /**
     * Does nothing without a current user. With a cached UUID the status is applied at once on the
     * caller's thread; otherwise a background loop fetches a UUID and applies the status from the
     * IO scope.
     */
    fun startGeoService(onStartReason: String?, pushId: String? = null) {
        if (userProvider.get() == null) return
        val geoUuid = geoUuidRepository.getUuid()?.toString()
        if (geoUuid != null) {
            applyProducerStatus(geoUuid, onStartReason, pushId)
        } else {
            if (onStartReason == "push") analytics.trackEvent("geo_silent_push_received_user_null")
            geoJob?.cancel()
            geoJob = scope.launch {
                // step counts failures and the delay is 5000 ms times step, capped at 60000 ms: 5
                // s, 10 s, ... 55 s, then 60 s from the 12th failure onward.
                var step = 0L
                while (true) {
                    // Retry until a uuid arrives, backing off after failures
                    val fetched = try {
                        geoUuidRepository.fetchUuid()
                    } catch (e: Exception) {
                        Logger2.e(e)
                        step++
                        delay((5000L * step).coerceAtMost(60000L))
                        null
                    }
                    // A fetch that returns null without throwing loops again at once, with no
                    // delay and no increase in step.
                    if (fetched != null) {
                        applyProducerStatus(fetched.toString(), onStartReason, pushId)
                        break
                    }
                }
            }
        }
    }

    /**
     * Starts with reason "ui" only when online and the alert is not both active and enabled.
     */
    fun onUiStarted() {
        val shouldShowAlert = warningsInteractor.isAlertActive() && warningsInteractor.isAlertEnabled()
        if (NetworkStatus.isOnline() && !shouldShowAlert) startGeoService("ui")
    }

    companion object
}
