/*
 * Holds one chat message field by field for Gson, with mutable JVM fields and defaults so it can
 * be filled reflectively; localId is transient, so Gson never writes or reads it.
 */
package unnamed

/**
 * A chat message as the backend sends and takes it: [text] for a text message, [media] (the kind)
 * and [path] (the uploaded recording or the sticker id) for the others. [localId] is the local row
 * of a message that this phone sends.
 */
class GsonChatMessage {
    @JvmField var id: Long = 0
    @JvmField var childId: String? = null
    @JvmField var type: String? = null
    @JvmField var text: String? = null
    @JvmField var media: String? = null
    @JvmField var path: String? = null
    @JvmField var status: String? = null
    @JvmField var timestamp: Long = 0
    @Transient @JvmField var localId: Int = 0
}
