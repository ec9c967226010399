/*
 * Keeps an in-memory chat transcript and publishes snapshots of it as messages are sent and
 * answered. sendMessage appends the user's message, then after 200 ms a typing placeholder, calls
 * the repository, and replaces the placeholder with the answer or removes it on failure. Each
 * change is made under sendMutex and pushed into messagesEmitter. messagesFlow re-reads the
 * current list 500 ms after the latest push and then debounces, so bursts of changes collapse into
 * one snapshot.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.UUID

class PingoFriendInteractor(
    private val repository: ChatRepository,
    private val resourcesProvider: ResourcesProvider,
    private val analytics: AnalyticsTracker2
) {

    /**
     * Volatile so other threads see the id taken from the latest answer; it is empty until the
     * first success, so earlier messages carry an empty chatId.
     */
    @Volatile
    var chatId: String = ""
        private set

    /**
     * Replaced with a new list on every change, never mutated in place.
     */
    private var messages: List<ChatMessage> = listOf(
        createSystemMessage()
    )

    private val sendMutex = Mutex()
    private val messagesEmitter = MutableSharedFlow<List<ChatMessage>>()

    /**
     * Each push cancels a pending 500 ms wait, and the pushed value is ignored in favour of the
     * current field. A push made while nothing collects is dropped.
     */
    private val messagesStateFlow = messagesEmitter.transformLatest {
            delay(500)
            emit(messages)
        }.debounce(100L)

    val messagesFlow: Flow<List<ChatMessage>>
        get() = messagesStateFlow

    private fun createWelcomeMessage(): ChatMessage {
        return ChatMessage(
            id = UUID.randomUUID().toString(),
            text = resourcesProvider.getString(R.string.pingo_friend_welcome_message),
            pingMode = PingMode.SYSTEM,
            chatId = chatId,
            shouldShowWelcome = true
        )
    }

    private fun createSystemMessage(): ChatMessage {
        return ChatMessage(
            id = UUID.randomUUID().toString(),
            text = resourcesProvider.getString(R.string.pingo_friend_default_chat_greeting),
            pingMode = PingMode.SYSTEM,
            chatId = chatId,
            shouldShowWelcome = false
        )
    }

    private fun createUserMessage(text: String): ChatMessage {
        return ChatMessage(
            id = UUID.randomUUID().toString(),
            text = text,
            pingMode = PingMode.MY,
            chatId = chatId,
            shouldShowWelcome = false
        )
    }

    private fun createTypingMessage(): ChatMessage {
        return ChatMessage(
            id = UUID.randomUUID().toString(),
            text = "",
            chatId = chatId,
            pingMode = PingMode.PINGO_TYPING,
            shouldShowWelcome = false
        )
    }

    private fun reportAnswer(
        answer: ChatMessage
    ) {
        analytics.startAnswer(chatId)
        analytics.trackAnswer(chatId, shouldShowWelcome = answer.shouldShowWelcome)
    }

    suspend fun sendMessage(text: String): Result<Unit> {
        // Empty or whitespace-only text fails before the list or repository is touched.
        if (text.isBlank()) return Result.failure(IllegalArgumentException("Message's text shouldn't be empty"))
        val newMessage = createUserMessage(text)
        sendMutex.withLock {
            messages += newMessage
            messagesEmitter.emit(messages)
        }
        val typingMessage = createTypingMessage()
        delay(200)
        sendMutex.withLock {
            messages += typingMessage
            messagesEmitter.emit(messages)
        }

        // Runs outside the lock, so another sendMessage can change the list while this waits.
        val result = repository.sendMessage(newMessage)
        if (result.isSuccess) {
            val answer = result.getOrThrow()
            sendMutex.withLock {
                // the answer takes the place of the typing indicator, keeping its id
                messages -= typingMessage
                // Removal before adding keeps exactly one entry with the placeholder's id.
                messages += answer.copy(typingMessage.id)
                messagesEmitter.emit(messages)
            }
            this.chatId = answer.chatId
            if (answer.shouldShowWelcome) {
                sendMutex.withLock {
                    messages += createWelcomeMessage()
                    messagesEmitter.emit(messages)
                }
            }
            reportAnswer(answer)
        } else {
            sendMutex.withLock {
                messages -= typingMessage
                messagesEmitter.emit(messages)
            }
            // A failed Result always holds an exception, so the non-null assertion holds here.
            return Result.failure(result.exceptionOrNull()!!)
        }
        return Result.success(Unit)
    }
}
