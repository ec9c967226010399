/*
 * fromCode throws for a code outside the entries range. Reordering ExceptionType changes the
 * meaning of stored codes.
 */
package app.session

/**
 * Stores an ExceptionType as its ordinal.
 */
class ExceptionTypeConverter {

    fun toCode(type: ExceptionType): Int = type.ordinal

    fun fromCode(code: Int): ExceptionType = ExceptionType.entries[code]
}
