/*
 * Turns the server's experiment offers result into a list of offer DTOs. Jackson builds the
 * response from the raw JSON map, and handleResult receives a result object that is cast to a
 * HashMap. The map's keys are dropped and its values become the offers, so the list follows the
 * map's iteration order.
 */
package org.nordatra.experiments.impl.data.internet

import org.nordatra.experiments.impl.data.db.ExperimentOfferDto
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import unnamed.MapResponse

@JsonInclude(JsonInclude.Include.NON_EMPTY)
@JsonIgnoreProperties(ignoreUnknown = true)
internal class ExperimentOffersResponse @JsonCreator constructor(
    delegate: Map<String, Any>
) : MapResponse<List<ExperimentOfferDto>>(delegate) {

    // the result is a map whose values are the single offers
    override fun handleResult(result: Any): List<ExperimentOfferDto> =
        (result as HashMap<*, *>)
            .map { it.value as HashMap<*, *> }
            .map {
                // feature_name and enabled use hard casts, so a missing or mistyped value throws.
                // The other fields use safe casts and become null instead. The server key
                // disabled_reason fills disable_reason.
                ExperimentOfferDto(
                    feature_name = it["feature_name"] as String,
                    enabled = it["enabled"] as Boolean,
                    disable_reason = it["disabled_reason"] as? String,
                    is_active = it["is_active"] as? Boolean,
                    config = it["config"] as? String,
                    group = it["group"] as? String,
                    distribution_event = it["distribution_event"] as? String,
                )
            }
}
