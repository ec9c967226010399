/*
 * Request body that wraps one TaskNW under the "task" key; NON_EMPTY leaves null or empty values
 * out of the JSON.
 */
package org.nordatra.app.data.sources.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
class NotifyParentRequest(
    @JsonProperty("task")
    val task: TaskNW,
)
