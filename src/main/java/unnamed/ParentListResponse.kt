/*
 * Jackson model of the parent-list reply. Unknown JSON fields are ignored at both levels, and
 * parents may be null, which the view model shows as an empty list.
 */
package unnamed

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/** The backend's answer to parentlist.getDataByChild: a status (0 is success) and the parents. */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ParentListResponse @JsonCreator constructor(
    @JsonProperty("status") val status: Int,
    @JsonProperty("parents") val parents: List<Parent>?,
) {
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Parent @JsonCreator constructor(
        @JsonProperty("id") val id: String,
        @JsonProperty("name") val name: String,
    )
}
