package org.nordatra.family.parent.trash

import unnamed.JsonCreator
import unnamed.JsonIgnoreProperties
import unnamed.JsonInclude
import unnamed.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal class ChildrenWarningsWereSetResponseDto @JsonCreator(mode = JsonCreator.Mode.PROPERTIES) constructor(
    @JsonProperty("warningsWereSet")
    val warningsWereSet: Boolean = false
)
