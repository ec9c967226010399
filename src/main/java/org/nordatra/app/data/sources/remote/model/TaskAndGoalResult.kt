/*
 * Result holding the task and goal lists that TaskAndGoalResponse.handleResult builds from the raw
 * value.
 */
package org.nordatra.app.data.sources.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class TaskAndGoalResult (
    @JsonProperty("tasks")
    val tasks: List<TaskNW>,

    @JsonProperty("goals")
    val goals: List<GoalNW>,
)
