/*
 * Turns a numeric key into UByteValue by casting the base deserializer's result to Short and
 * converting it. A null base result yields null, while a null conversion throws
 * DeserializationFailure.
 */
package unnamed

object UByteDeserializer : NumericKeyDeserializer(3, UByteValue::class.java) {
    override fun deserialize(key: String?, ctxt: DeserializationContext): UByteValue? {
        return super.deserialize(key, ctxt)?.let {
            NumberConverter.convert(it as Short)
                ?: throw DeserializationFailure(
                    null,
                    "Numeric value ($key) out of range of UByte (0 - 255).",
                    JsonTokenType.VALUE_NUMBER_INT,
                    UByteValue::class.java,
                )
        }
    }
}
