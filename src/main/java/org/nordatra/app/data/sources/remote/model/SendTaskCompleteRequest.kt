/*
 * Request body that names a task by id and carries the change_balance_immediately integer; unknown
 * keys are skipped on read and empty values on write.
 */
package org.nordatra.app.data.sources.remote.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(value = JsonInclude.Include.NON_EMPTY)
class SendTaskCompleteRequest (
    @JsonProperty("id")
    val id: Long,
    
    @JsonProperty("change_balance_immediately")
    val change_balance_immediately: Int
)
