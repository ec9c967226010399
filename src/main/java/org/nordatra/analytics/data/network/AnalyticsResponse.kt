/*
 * Holds the integer "error" field of an analytics JSON reply; Jackson builds it through the
 * annotated constructor and ignores any other fields.
 */
package org.nordatra.analytics.data.network

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal class AnalyticsResponse @JsonCreator(mode = JsonCreator.Mode.PROPERTIES) constructor(
    @JsonProperty("error") val error: Int,
)
