package unnamed

/**
 * A 64-bit signed integer representing the ID of a pointer.
 */
@kotlin.jvm.JvmInline
value class PointerId(val value: Long)
