/*
 * Jackson model of one goal sent by the server; unknown JSON keys are skipped, completeDate stays
 * a raw string, and only completeDate and icon may be missing or null.
 */
package org.nordatra.app.data.sources.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class GoalNW (
    @JsonProperty("id")
    val id: Int,

    @JsonProperty("requiredPoints")
    val requiredPoints: Int,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("color")
    val color: String,

    @JsonProperty("type")
    val type: String,

    @JsonProperty("completeDate")
    val completeDate: String?,

    @JsonProperty("icon")
    val icon: String?
)
