/*
 * Wraps an optional map from string keys to AdditionalData, read by Jackson.
 */
package org.nordatra.family.parent.trash

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * JvmOverloads also emits a no-argument constructor that leaves user null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_EMPTY)
class ObjectsData @JvmOverloads constructor(
    @JsonProperty("user")
    val user: Map<String, AdditionalData>? = null
)
