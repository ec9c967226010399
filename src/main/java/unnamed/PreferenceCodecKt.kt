package unnamed

/**
 * Encodes a Float into a String representation. The string will be in the format "FLOAT:[value]".
 *
 * @param value The Float value to encode.
 * @return A String representation of the Float value, following the "FLOAT:[value]" format.
 */
public fun encodeFloat(value: Float): String = "FLOAT:${value}"

/**
 * Encodes an Int into a String representation. The string will be in the format "INT:[value]".
 *
 * @param value The Int value to encode.
 * @return A String representation of the Int value, following the "INT:[value]" format.
 */
public fun encodeInt(value: Int): String = "INT:${value}"

/**
 * Encodes a Long into a String representation. The string will be in the format "LONG:[value]".
 *
 * @param value The Long value to encode.
 * @return A String representation of the Long value, following the "LONG:[value]" format.
 */
public fun encodeLong(value: Long): String = "LONG:${value}"

/**
 * Encodes a String into a String representation. The string will be in the format "STRING:[value]".
 *
 * @param value The String value to encode.
 * @return A String representation of the String value, following the "STRING:[value]" format.
 */
public fun encodeString(value: String): String = "STRING:$value"

/**
 * Encodes a Set into a single String representation.
 *
 * The format is `"STRING_SET:size=[size]:[item1{|||}item2{|||}...]"`.
 *
 * @param value The Set to encode.
 * @return A String representation of the Set, following the specified format.
 */
public fun encodeStringSet(value: Set<*>): String {
    // Elements are written with toString(). An element that itself contains "{|||}" will come back
    // split into several items when decoded.
    return "STRING_SET:size=${value.size}:${value.joinToString(separator = "{|||}")}"
}

/**
 * Encodes a Boolean into a String representation. The string will be in the format "BOOLEAN:[value]".
 *
 * @param value The Boolean value to encode.
 * @return A String representation of the Boolean value, following the "BOOLEAN:[value]" format.
 */
public fun encodeBoolean(value: Boolean): String = "BOOLEAN:$value"

/**
 * Checks if the given String represents a Boolean value encoded using [encodeBoolean].
 *
 * @param value The String to check.
 * @return True if the String is in the Boolean format, false otherwise.
 */
public fun isBoolean(value: String): Boolean {
    return value.startsWith("BOOLEAN:")
}

/**
 * Checks if the given String is the "clear" marker `{|clear|}`.
 *
 * @param value The string to be checked.
 * @return `true` if the [value] exactly matches the marker; `false` otherwise.
 */
public fun isClear(value: String): Boolean {
    return value == "{|clear|}"
}

/**
 * Checks if the given string is a representation of a float, i.e. starts with "FLOAT:".
 *
 * @param value The string to be checked.
 * @return `true` if the string starts with "FLOAT:"; `false` otherwise.
 */
public fun isFloat(value: String): Boolean {
    return value.startsWith("FLOAT:")
}

/**
 * Checks if the given string represents an integer value, i.e. starts with "INT:".
 *
 * @param value The string to be checked.
 * @return `true` if the string starts with "INT:"; `false` otherwise.
 */
public fun isInt(value: String): Boolean {
    return value.startsWith("INT:")
}

/**
 * Determines whether the provided string represents a Long value based on a specific format.
 *
 * The format is expected to begin with the prefix "LONG:". This function checks if the given
 * string starts with this prefix, indicating that it is formatted as a Long value in this
 * particular context.
 *
 * @param value The string to be evaluated. The function checks if this string is formatted
 * as a Long value based on the specified prefix.
 * @return `true` if the string starts with "LONG:", which indicates that it is formatted as a
 * Long value in this context; `false` otherwise.
 */
public fun isLong(value: String): Boolean {
    return value.startsWith("LONG:")
}

/**
 * Checks if the provided string is the null marker `{|null|}`.
 *
 * @param value The string to check for equivalence to the null marker.
 * Do note that the input string must match the null marker exactly.
 * @return `true` if the given string is equal to the null marker, indicating a null value;
 * `false` otherwise.
 */
public fun isNull(value: String): Boolean {
    return value == "{|null|}"
}

/**
 * Determines whether the provided string is formatted as a String representation.
 *
 * The format is expected to start with the prefix "STRING:". This function performs
 * a simple check to see if the given string begins with this prefix, thereby indicating
 * that it is formatted as a String in this particular context.
 *
 * @param value The string to be checked. This function evaluates if the string adheres
 * to the expected format of a String representation.
 * @return `true` if the string starts with "STRING:", indicating that it is formatted
 * as a String in this context; `false` otherwise.
 */
public fun isString(value: String): Boolean {
    // "STRING_SET:" does not start with "STRING:", so isString and isStringSet never both match,
    // and the order of these checks does not matter.
    return value.startsWith("STRING:")
}

/**
 * Checks whether the provided string is in a String Set format.
 *
 * The String Set format is determined by a specific prefix ("STRING_SET:") at the beginning
 * of the string. This function verifies if the given string starts with this prefix, thereby
 * indicating that it is formatted as a String Set.
 *
 * @param value The string to be checked. This function evaluates whether the string is formatted
 * in a way that signifies it represents a String Set.
 * @return `true` if the string starts with "STRING_SET:", indicating it is in the String Set format;
 * `false` otherwise.
 */
public fun isStringSet(value: String): Boolean {
    return value.startsWith("STRING_SET:")
}

/**
 * Decodes a Boolean value from a String representation. The string should be in the format "BOOLEAN:[value]".
 *
 * @param value The String to decode.
 * @return The decoded Boolean value, or false if the decoding fails.
 */
@Suppress("SwallowedException")
public fun decodeBoolean(value: String): Boolean {
    return try {
        // 8 is the length of "BOOLEAN:". toBoolean() gives true only for "true" in any case; every
        // other suffix decodes to false.
        value.substring(8).toBoolean()
    } catch (e: Throwable) {
        false
    }
}

/**
 * Decodes a Float value from a String representation. The string should be in the format "FLOAT:[value]".
 *
 * @param value The String to decode.
 * @return The decoded Float value, or 0.0f if the decoding fails.
 */
@Suppress("SwallowedException")
public fun decodeFloat(value: String): Float {
    return try {
        // 6 is the length of "FLOAT:". Input shorter than the prefix, or a suffix that does not
        // parse, both fall back to 0.0f.
        value.substring(6).toFloat()
    } catch (e: Throwable) {
        0.0f
    }
}

/**
 * Decodes an Int value from a String representation. The string should be in the format "INT:[value]".
 *
 * @param value The String to decode.
 * @return The decoded Int value, or 0 if the decoding fails.
 */
@Suppress("SwallowedException")
public fun decodeInt(value: String): Int {
    return try {
        // 4 is the length of "INT:". A suffix outside the Int range fails to parse and returns 0.
        value.substring(4).toInt()
    } catch (e: Throwable) {
        0
    }
}

/**
 * Decodes a Long value from a String representation. The string should be in the format "LONG:[value]".
 *
 * @param value The String to decode.
 * @return The decoded Long value, or 0L if the decoding fails.
 */
@Suppress("SwallowedException")
public fun decodeLong(value: String): Long {
    return try {
        // 5 is the length of "LONG:". A suffix that is not a Long returns 0L.
        value.substring(5).toLong()
    } catch (e: Throwable) {
        0L
    }
}

/**
 * Decodes a String value from a String representation. The string should be in the format "STRING:[value]".
 *
 * @param value The String to decode.
 * @return The decoded String value.
 */
public fun decodeString(value: String): String {
    // 7 is the length of "STRING:". There is no fallback here, so input shorter than 7 characters
    // throws.
    return value.substring(7)
}

/**
 * Decodes a String Set value from a String representation. The string should follow the format
 * "STRING_SET:size=[size]:[item1{|||}item2{|||}...]".
 *
 * @param value The String to decode.
 * @return The decoded Set of Strings, or an empty set if the decoding fails.
 */
@Suppress("SwallowedException")
public fun decodeStringSet(value: String): Set<String> {
    return try {
        // 11 is the length of "STRING_SET:". For "STRING_SET:size=2:a{|||}b", data is
        // "size=2:a{|||}b".
        val data = value.substring(11)

        val separator = data.indexOf(":")
        // 5 skips "size=", and separator is the first ':'. In the example, separator is 6, so the
        // size text is "2". The size is used only for this zero check, never to verify the item
        // count.
        val size = data.substring(5, separator).toInt()
        // An empty set encodes as "size=0:". Splitting its empty remainder would give {""}, so a
        // size of zero must return emptySet() directly.
        if (size == 0) {
            emptySet()
        } else {
            // Duplicate items collapse in toSet(), and a missing ':' makes indexOf return -1,
            // which lands in the catch below.
            data.substring(separator + 1).split("{|||}").toSet()
        }
    } catch (e: Throwable) {
        emptySet()
    }
}
