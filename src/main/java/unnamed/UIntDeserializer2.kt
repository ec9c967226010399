/*
 * Reads JSON map keys as UInt by letting Jackson's standard key deserializer parse the key and
 * then narrowing the parsed number.
 */
package unnamed

import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.deser.std.StdKeyDeserializer
import com.fasterxml.jackson.databind.exc.InvalidFormatException
import java.io.IOException

object UIntDeserializer2 : StdKeyDeserializer(6, UInt::class.java) {

    @Throws(IOException::class)
    override fun deserializeKey(key: String?, ctxt: DeserializationContext): UInt? {
        val value = super.deserializeKey(key, ctxt)
        // If toUIntValueOrNull yields null for a non-null parsed value, an InvalidFormatException
        // is thrown, while a null parse result passes through as null.
        val result = value?.let { toUIntValueOrNull(value as Long) }
            ?: if (value != null) {
                throw InvalidFormatException(
                    null,
                    "Numeric value ($key) out of range of UInt (0 - 4294967295).",
                    JsonToken.VALUE_NUMBER_INT,
                    UInt::class.java
                )
            } else {
                null
            }

        return result
    }
}
