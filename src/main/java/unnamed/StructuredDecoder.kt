/*
 * Reads the elements of one structured value, each addressed by a descriptor and an element index.
 * It has typed readers for primitives and strings, a reader for inline elements, and readers for
 * nested serializable values. Sequential reading, the collection size and the next element index
 * are queried here too, and endStructure closes the structure.
 */
package unnamed

interface StructuredDecoder {

    val serializersModule: SerialModule
    fun endStructure(descriptor: SerialDescriptor)
    /**
     * The default is false, so an implementation reports sequential reading only if it overrides
     * this.
     */
    fun decodeSequentially(): Boolean = false
    fun decodeBooleanElement(descriptor: SerialDescriptor, index: Int): Boolean
    fun decodeByteElement(descriptor: SerialDescriptor, index: Int): Byte
    fun decodeCharElement(descriptor: SerialDescriptor, index: Int): Char
    fun decodeShortElement(descriptor: SerialDescriptor, index: Int): Short
    fun decodeIntElement(descriptor: SerialDescriptor, index: Int): Int
    fun decodeLongElement(descriptor: SerialDescriptor, index: Int): Long
    fun decodeFloatElement(descriptor: SerialDescriptor, index: Int): Float
    fun decodeDoubleElement(descriptor: SerialDescriptor, index: Int): Double
    fun decodeStringElement(descriptor: SerialDescriptor, index: Int): String

    fun decodeInlineElement(descriptor: SerialDescriptor, index: Int): Decoder

    /**
     * Here previousValue defaults to null, while the nullable variant below requires callers to
     * pass it.
     */
    fun <T : Any> decodeSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: ValueSerializer<out T>,
        previousValue: T? = null
    ): T

    fun <T: Any> decodeNullableSerializableElement(
        descriptor: SerialDescriptor,
        index: Int,
        deserializer: ValueSerializer<out T>,
        previousValue: T?
    ): T?

    fun decodeCollectionSize(descriptor: SerialDescriptor): Int
    /**
     * Without an override, every call returns -1 whatever descriptor is given.
     */
    fun decodeElementIndex(descriptor: SerialDescriptor): Int = -1
}
