package unnamed

/**
 * One bubble of the chat with Pingo; pingMode tells who wrote it (or that Pingo is typing).
 */
data class ChatMessage(
    val id: String,
    val text: String,
    val pingMode: PingMode,
    val chatId: String,
    val shouldShowWelcome: Boolean,
) {
    fun isTyping(): Boolean = pingMode == PingMode.PINGO_TYPING
}
