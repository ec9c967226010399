package unnamed

/**
 * Analytics of the chat with Pingo; every event carries the chat id.
 */
class AnalyticsTracker2(private val analytics: AnalyticsTracker) {

    fun trackChatOpened(chatId: String) =
        analytics.logEvent("pingo_friend_chat_opened", mapOf("chat_id" to chatId))

    fun trackError(chatId: String, error: Throwable) =
        analytics.logEvent(
            "pingo_friend_chat_error",
            mapOf("chat_id" to chatId, "error" to (error.message ?: error.javaClass.simpleName))
        )

    fun trackListeningDuration(chatId: String, durationMillis: Long) =
        analytics.logEvent(
            "pingo_friend_listening_duration",
            mapOf("chat_id" to chatId, "duration_ms" to durationMillis)
        )

    fun startAnswer(chatId: String) =
        analytics.logEvent("pingo_friend_answer_started", mapOf("chat_id" to chatId))

    fun trackAnswer(chatId: String, shouldShowWelcome: Boolean) =
        analytics.logEvent(
            "pingo_friend_answer",
            mapOf("chat_id" to chatId, "welcome" to shouldShowWelcome)
        )
}
