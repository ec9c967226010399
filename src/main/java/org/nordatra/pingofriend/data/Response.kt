package org.nordatra.pingofriend.data

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Pingo's answer, the chat it belongs to, and whether the welcome message follows it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Response @JsonCreator constructor(
    @JsonProperty("text") val text: String,
    @JsonProperty("chatId") val chatId: String,
    @JsonProperty("shouldShowWelcome") val shouldShowWelcome: Boolean = false,
)
