package unnamed

/**
 * Opens the chat with the parent with a ready request to unlock the phone.
 */
interface AskToUnblockChatStarter {
    fun start(message: String)
}
