/*
 * Reads a numeric token as an unsigned 32-bit value and boxes it as UIntValue; values
 * UIntConverter rejects raise RangeException quoting the token text.
 */
package unnamed

internal object UIntDeserializer : ScalarReader<UIntValue>(UIntValue::class.java) {
    override fun deserialize(p: TokenReader, ctxt: ReadContext): UIntValue {
        return UIntValue.box(deserializeUInt(p, ctxt))
    }

    fun deserializeUInt(p: TokenReader, ctxt: ReadContext): Int {
        return (UIntConverter.toUIntValueOrNull(p.numericValue())
            ?: throw RangeException(p, "Numeric value (${p.text()}) out of range of UInt (0 - 4294967295).", TokenType.VALUE_NUMBER_INT, UIntValue::class.java)).unbox()
    }
}
