package unnamed

/**
 * One message of the chat with the parent as the screen shows it: [id] is the local row, [content]
 * the text, or for audio and stickers the recording's path and the sticker id.
 */
class ChatMessage2 {
    var id: Int = 0
    var childId: String? = null
    var type: String? = null
    var content: String? = null
    var status: String? = null
    var timestamp: Long = 0
    var attachmentUrl: String? = null
    var attachmentName: String? = null
}
