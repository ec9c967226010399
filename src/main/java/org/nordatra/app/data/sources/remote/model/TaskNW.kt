/*
 * Jackson model of one task, read in TaskAndGoalResult and sent inside NotifyParentRequest. Dates,
 * duration, repeat and completion all stay raw strings, with no parsing here.
 */
package org.nordatra.app.data.sources.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Unknown keys are skipped; canBeChangedByChild, reward, icon, color and accepted are declared
 * non-null, while the remaining fields may be missing or null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class TaskNW(
    @JsonProperty("id")
    val id: Long?,

    @JsonProperty("type")
    val type: Int?,

    @JsonProperty("canBeChangedByChild")
    val canBeChangedByChild: Boolean,

    @JsonProperty("reward")
    val reward: Int,

    @JsonProperty("shortTitle")
    val shortTitle: String?,

    @JsonProperty("longTitle")
    val longTitle: String?,

    @JsonProperty("icon")
    val icon: String,

    @JsonProperty("color")
    val color: String,

    @JsonProperty("image")
    val image: String?,

    @JsonProperty("completed")
    val completed: String?,

    @JsonProperty("resultImage")
    val resultImage: String?,

    @JsonProperty("activeFrom")
    val activeFrom: String?,

    @JsonProperty("activeTo")
    val activeTo: String?,

    @JsonProperty("childId")
    val childId: String?,

    @JsonProperty("duration")
    val duration: String?,

    @JsonProperty("repeat")
    val repeat: String?,

    @JsonProperty("dayRepeat")
    val dayRepeat: List<String>?,

    @JsonProperty("ext")
    val ext: String?,

    @JsonProperty("accepted")
    val accepted: Boolean,
)
