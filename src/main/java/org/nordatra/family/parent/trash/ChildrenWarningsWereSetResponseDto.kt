/*
 * Holds the single warningsWereSet flag read from a result payload.
 */
package org.nordatra.family.parent.trash

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * A missing warningsWereSet property leaves the flag false, and unknown properties are ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
internal class ChildrenWarningsWereSetResponseDto @JsonCreator(mode = JsonCreator.Mode.PROPERTIES) constructor(
    @JsonProperty("warningsWereSet")
    val warningsWereSet: Boolean = false
)
