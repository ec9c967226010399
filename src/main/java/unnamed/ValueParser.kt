/*
 * Static facade whose methods each forward their arguments unchanged to ValueParsing or
 * PlatformValues. Through @JvmStatic it gives Java callers bounded parsing with defaults, string
 * sanitizing and the platform's unset-int value.
 */
package unnamed

public object ValueParser {
    /**
     * Read through PlatformValues on each access rather than stored in a field.
     */
    @JvmStatic
    public val UNSET_INT: Int
        get() = PlatformValues.unsetInt()

    /**
     * Bounds checks and fallback handling happen inside ValueParsing.parseInt; this method adds no
     * checks of its own.
     */
    @JvmStatic
    public fun parseIntOrDefault(value: String, defaultValue: Int, minValue: Int, maxValue: Int): Int {
        return ValueParsing.parseInt(value, defaultValue, minValue, maxValue)
    }

    @JvmStatic
    public fun parseLongOrDefault(value: String, defaultValue: Long, minValue: Long, maxValue: Long): Long {
        return ValueParsing.parseLong(value, defaultValue, minValue, maxValue)
    }

    @JvmStatic
    public fun sanitizeString(value: String): String {
        return PlatformValues.sanitize(value)
    }

    @JvmStatic
    public fun getStringOrDefault(value: String?, defaultValue: String?): String? {
        return ValueParsing.stringOrDefault(value, defaultValue)
    }

    @JvmStatic
    public fun getBooleanOrDefault(value: String?, defaultValue: Boolean): Boolean {
        return ValueParsing.booleanOrDefault(value, defaultValue)
    }

    // Bits of defaultsMask select the arguments that take their default values.
    @JvmStatic
    public fun parseIntWithDefaults(
        value: String,
        defaultValue: Int,
        minValue: Int,
        maxValue: Int,
        defaultsMask: Int,
        marker: Any?
    ): Int {
        // marker is forwarded without being read here, and ValueParsing decides how it is used.
        return ValueParsing.parseIntWithDefaults(value, defaultValue, minValue, maxValue, defaultsMask, marker)
    }

    @JvmStatic
    public fun parseLongWithDefaults(
        value: String,
        defaultValue: Long,
        minValue: Long,
        maxValue: Long,
        defaultsMask: Int,
        marker: Any?
    ): Long {
        // Long counterpart of parseIntWithDefaults, forwarding the mask and marker in the same
        // way.
        return ValueParsing.parseLongWithDefaults(value, defaultValue, minValue, maxValue, defaultsMask, marker)
    }
}
