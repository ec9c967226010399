/*
 * Response for the task-and-goal call: Jackson passes the whole JSON object to BaseResponse as a
 * map.
 */
package org.nordatra.app.data.sources.remote.model

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.ObjectMapper
import unnamed.BaseResponse

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
class TaskAndGoalResponse @JsonCreator constructor(
    delegate: Map<String, Any?>
) :
    BaseResponse<TaskAndGoalResult>(delegate) {
    override fun handleResult(result: Any): TaskAndGoalResult {
        // Builds a new ObjectMapper on each call, so no shared mapper settings apply; a result of
        // the wrong shape throws IllegalArgumentException.
        return ObjectMapper().convertValue(result, TaskAndGoalResult::class.java)
    }
}
