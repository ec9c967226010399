/*
 * Decides which group, and which optional config string, an experiment id is assigned to, by
 * combining the offer state from ExperimentRepository with values persisted in
 * DistributionsStorage. Once a group is stored it is normally returned unchanged, so the first
 * resolution sticks; only an enabled offer that is not active overrides storage on every call.
 * Missing, uninitialised or disabled offers fall back to the group "old" and send a
 * feature_disabled event. The first adoption of an active offer sends that offer's own
 * distribution event. Deeplinks and recordAssignment write storage directly and log
 * forced_group_installation.
 */
package unnamed

import android.content.Intent
import android.util.Base64
import java.nio.charset.Charset

class ExperimentManager(
    private val repository: ExperimentRepository,
    private val contextProvider: ContextProvider2,
    private val analyticsTracker: AnalyticsTracker,
    private val distributionsStorage: DistributionsStorage,
) : ExperimentToggleHandler, ExperimentProvider {

    /**
     * Drops the config half of the resolved pair.
     */
    override fun getGroup(experimentId: String, additionalParams: Map<String, Any>): String =
        resolveGroup(experimentId, additionalParams).first

    private fun resolveGroup(
        experimentId: String,
        additionalParams: Map<String, Any>
    ): Pair<String, String?> {
        // All three reads happen up front, even for an inactive enabled offer, which then ignores
        // the stored values.
        val offer = repository.getOfferState(experimentId)
        val storedGroup = distributionsStorage.getGroup(experimentId)
        val storedConfig = distributionsStorage.getConfig(experimentId)

        return when (offer) {
            // Example: with no offer and empty storage, the first call tracks reason no_data,
            // stores "old" with a null config and returns ("old", null). A later call returns the
            // stored pair and tracks nothing.
            null -> {
                // Если нет данных о дистрибуции - возвращаем старое и сохраняем в distributionsStorage
                storedGroup?.let { it to storedConfig }
                    ?: run {
                        trackFeatureDisabled(experimentId, "no_data")
                        storeGroupAndConfig(experimentId, "old")
                    }
            }

            is SpecialOffer.NotInitializedOffer -> {
                // Если значения нет в distributionsStorage - возвращаем старое и сохраняем в distributionsStorage
                storedGroup?.let { it to storedConfig }
                    ?: run {
                        trackFeatureDisabled(experimentId, "not_initialized")
                        storeGroupAndConfig(experimentId, "old")
                    }
            }

            is SpecialOffer.EnabledOffer -> {
                if (offer.isActive) {
                    // Если значения нет в distributionsStorage - возвращаем значение из offer и сохраняем в distributionsStorage
                    // Если значение есть в distributionsStorage - возвращаем значение из distributionsStorage
                    // Шлем дистрибутивный ивент в аналитику
                    storedGroup?.let { it to storedConfig }
                        ?: run {
                            // The distribution event is sent only on the first resolution for this
                            // id, because applyOffer then stores a group, and later calls take the
                            // storedGroup path.
                            trackDistributionEvent(
                                distributionEvent = offer.distributionEvent,
                                group = offer.group,
                                additionalParams = additionalParams
                            )
                            applyOffer(experimentId, offer)
                        }
                } else {
                    // Игнорируем инфу в distributionsStorage и всегда берем данные из offer
                    applyOffer(experimentId, offer)
                }
            }

            is SpecialOffer.DisabledOffer -> {
                // Если значения нет в distributionsStorage - возвращаем старое и сохраняем в distributionsStorage
                storedGroup?.let { it to storedConfig }
                    ?: run {
                        // Only this fallback fills details, from offer.disabledReason; the other
                        // fallbacks send the empty default.
                        trackFeatureDisabled(experimentId, "disabled", offer.disabledReason)
                        storeGroupAndConfig(experimentId, "old")
                    }
            }
        }
    }

    private fun applyOffer(
        experimentId: String,
        offer: SpecialOffer.EnabledOffer
    ): Pair<String, String?> {
        return storeGroupAndConfig(experimentId, offer.group, offer.config)
    }

    /**
     * Config defaults to null, so storing the "old" fallback writes a null config alongside it.
     */
    private fun storeGroupAndConfig(
        experimentId: String,
        group: String,
        config: String? = null
    ): Pair<String, String?> {
        distributionsStorage.putGroup(experimentId, group)
        distributionsStorage.putConfig(experimentId, config)
        return group to config
    }

    private fun trackDistributionEvent(
        distributionEvent: String,
        group: String,
        additionalParams: Map<String, Any>,
    ) {
        // On a duplicate key the right-hand map wins, so an "option" entry in additionalParams
        // replaces the group.
        val event =
            mapOf(
                "option" to group
            ) + additionalParams

        analyticsTracker.trackEvent(
            eventName = distributionEvent,
            params = event,
            isInternalEvent = true,
            isHighPriority = true,
        )
    }

    private fun trackFeatureDisabled(
        experimentId: String,
        reason: String,
        details: String = ""
    ) {
        val event =
            mapOf(
                "experimentId" to experimentId,
                "reason" to reason,
                "details" to details
            )
        analyticsTracker.trackEvent(
            eventName = "feature_disabled",
            params = event,
            isInternalEvent = true,
            isHighPriority = true,
        )
    }

    private fun trackForcedGroupInstallation(data: Map<String, String>) {
        // The positional booleans are isInternalEvent and isHighPriority, both true, as in the
        // other tracking calls.
        analyticsTracker.trackEvent("forced_group_installation", data, true, true)
    }

    override suspend fun warmUp() {
        // Uses a fixed timeout of 2000 and no params.
        repository.load(
            timeout = 2000L,
            params = null
        )
    }

    override fun handleDeeplink(intent: Intent?) {
        // A null intent, or an intent with no data, is ignored silently.
        val deepLink = intent?.data ?: return
        // This is a substring test on the whole URI string, so the marker may appear anywhere in
        // it.
        if (!deepLink.toString().contains("togglerSet?")) return
        val experimentId =
            deepLink.getQueryParameter("experimentId") ?: return
        val group =
            deepLink.getQueryParameter("group") ?: return
        val config =
            deepLink.getQueryParameter("config")
                ?.let { String(Base64.decode(it, Base64.DEFAULT), Charset.forName("UTF-8")) }
        recordAssignment(
            experimentId = experimentId,
            group = group,
            reason = ExperimentToggleHandler.Reason.Deeplink,
            config = config,
            details = deepLink.toString()
        )
    }

    override fun recordAssignment(
        experimentId: String,
        group: String,
        reason: ExperimentToggleHandler.Reason,
        config: String?,
        details: String?,
    ) {
        // Overwrites storage, so later getGroup calls return this group for every offer state
        // except an enabled offer that is not active, which replaces it.
        distributionsStorage.putGroup(experimentId, group)
        distributionsStorage.putConfig(experimentId = experimentId, config = config)
        trackForcedGroupInstallation(
            buildMap {
                put("experimentId", experimentId)
                put("group", group)
                put("reason", reason.analyticsName)
                // When details is null, the details key is left out of the event.
                details?.let { put("details", details) }
            }
        )
    }

    companion object
}
