package org.nordatra.pingofriend.data

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The child's message to Pingo; chatId is empty until the server has opened a chat.
 */
data class MessageDto(
    @JsonProperty("text") val text: String,
    @JsonProperty("chatId") val chatId: String,
)
