package unnamed

/**
 * Declares only reading a T; no writing side is part of this interface.
 */
interface ValueSerializer<T> {
    fun deserialize(decoder: Decoder): T
    val descriptor: SerialDescriptor
}
