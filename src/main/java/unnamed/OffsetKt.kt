/*
 * Packs two Ints into one Long, x in the high 32 bits and y in the low 32, and shifts or rounds
 * pointer-format positions by such packed offsets.
 */
package unnamed

import kotlin.math.roundToInt

/**
 * Masking y stops a negative y from sign-extending over x; for example (1, -1) packs to
 * 0x00000001FFFFFFFF.
 */
fun packIntOffset(x: Int, y: Int): Long =
    PackedIntOffset.of((x.toLong() shl 32) or (y.toLong() and 0xffffffffL))

inline fun Long.plusIntOffset(offset: Long): Long =
    OffsetKt.offsetOf(PointerFormat.x(this) + PackedIntOffset.x(offset), PointerFormat.y(this) + PackedIntOffset.y(offset))

inline fun Long.minusIntOffset(offset: Long): Long =
    OffsetKt.offsetOf(PointerFormat.x(this) - PackedIntOffset.x(offset), PointerFormat.y(this) - PackedIntOffset.y(offset))

fun Long.roundToIntegerOffset(): Long = PackedIntOffset.of((PointerFormat.x(this).roundToInt().toLong() shl 32) or (PointerFormat.y(this).roundToInt().toLong() and 0xFFFF_FFFFL))
