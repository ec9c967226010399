/*
 * Request body for a task's result photo: the task id, the photo URL and a format string, with
 * null or empty values left out of the JSON.
 */
package org.nordatra.app.data.sources.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
class SendTaskResultPhotoRequest(
    @JsonProperty("id")
    val id: Long,

    @JsonProperty("photoUrl")
    val photoUrl: String,

    @JsonProperty("format")
    val format: String
)
