package unnamed

import java.util.UUID
import org.nordatra.pingofriend.data.MessageDto

/**
 * Sends the child's message to Pingo and turns the answer into a chat message.
 */
class ChatRepository(private val api: EmotionalAnswerApi) {

    suspend fun sendMessage(message: ChatMessage): Result<ChatMessage> = runCatching {
        val response = api.sendEmotionalAnswer(MessageDto(text = message.text, chatId = message.chatId))
        ChatMessage(
            id = UUID.randomUUID().toString(),
            text = response.text,
            pingMode = PingMode.PINGO,
            chatId = response.chatId,
            shouldShowWelcome = response.shouldShowWelcome,
        )
    }
}
