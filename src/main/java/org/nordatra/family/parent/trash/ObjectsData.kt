package org.nordatra.family.parent.trash

import unnamed.JsonIgnoreProperties
import unnamed.JsonInclude
import unnamed.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ObjectsData @JvmOverloads constructor(
    @JsonProperty("user")
    val user: Map<String, AdditionalData>? = null
)
