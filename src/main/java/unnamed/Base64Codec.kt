/*
 * Base64 decoding and encoding between strings and byte arrays. decode accepts the standard (+/)
 * and URL-safe (-_) alphabets in one pass and skips whitespace. It tolerates missing trailing
 * padding, and returns null on an invalid character or a length that cannot form a byte. encode
 * maps each 3-byte group to 4 characters of the chosen alphabet and pads a final partial group
 * with '='.
 */
@file:JvmName("Base64Codec")

package unnamed

import unnamed.ByteString.Companion.encodeUtf8

private val STANDARD_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().internalArray()

private val URL_SAFE_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8().internalArray()

fun decode(s: String): ByteArray? {
    var limit = s.length
    while (limit > 0) {
        val ch = s[limit - 1]
        if (ch == '=' || ch == '\n' || ch == '\r' || ch == ' ' || ch == '\t') {
            limit--
        } else {
            break
        }
    }
    // Upper bound on the output size, since 4 characters give 3 bytes. For example, 6 characters
    // give 36 / 8 = 4 bytes.
    val size = ((limit * 6L) / 8L).toInt()
    val ba = ByteArray(size)
    var count = 0
    var accum = 0
    var outIndex = 0
    for (i in 0 until limit) {
        val ch = s[i].code
        val v = when (ch) {
            in 65..90 -> ch - 65

            in 97..122 -> ch - 97 + 26

            in 48..57 -> ch - 48 + 52

            // '+' and '-' both map to 62, and '/' and '_' both map to 63, so either alphabet
            // decodes here.
            43, 45 -> 62

            47, 95 -> 63

            // Whitespace inside the string is skipped without counting toward a group. An '=' that
            // is not trailing falls to else and gives null.
            10, 13, 32, 9 -> continue

            else -> return null
        }
        // Each character adds 6 bits. After 4 characters the low 24 bits hold three whole bytes.
        accum = (accum shl 6) or v
        count++
        if (count % 4 == 0) {
            ba[outIndex++] = (accum shr 16).toByte()
            ba[outIndex++] = (accum shr 8).toByte()
            ba[outIndex++] = accum.toByte()
        }
    }
    // Leftover characters after the last full group: one (6 bits) cannot make a byte, so the
    // result is null. Two (12 bits) are shifted left 12 to give one byte, and three (18 bits) are
    // shifted left 6 to give two bytes.
    when (count % 4) {
        1 -> return null
        2 -> {
            accum = accum shl 12
            ba[outIndex++] = (accum shr 16).toByte()
        }
        3 -> {
            accum = accum shl 6
            ba[outIndex++] = (accum shr 16).toByte()
            ba[outIndex++] = (accum shr 8).toByte()
        }
    }
    // Trims the array when skipped whitespace made the size estimate too large.
    return if (outIndex != size) ba.copyOf(outIndex) else ba
}

fun encode(ba: ByteArray, map: ByteArray = STANDARD_ALPHABET): String {
    // The output rounds up to whole 4-character groups, so 5 bytes give (7 / 3) * 4 = 8
    // characters.
    val dest = ByteArray((ba.size + 2) / 3 * 4)
    // Bytes covered by full 3-byte groups. The 1 or 2 bytes left over are handled and padded after
    // the loop.
    val length = ba.size - (ba.size % 3)
    var i = 0
    val source = ba
    var output = 0
    while (i < length) {
        val b0 = source[i++].toInt()
        val b1 = source[i++].toInt()
        val b2 = source[i++].toInt()
        // The mask with 255 removes the sign extension from toInt, so the shifts see the unsigned
        // byte value.
        dest[output++] = map[(b0 and 255) shr 2]
        dest[output++] = map[((b0 and 3) shl 4) or ((b1 and 255) shr 4)]
        dest[output++] = map[((b1 and 15) shl 2) or ((b2 and 255) shr 6)]
        dest[output++] = map[b2 and 63]
    }
    val remaining = ba.size - length
    if (remaining == 1) {
        val b0 = source[i].toInt()
        dest[output++] = map[(b0 and 255) shr 2]
        dest[output++] = map[(b0 and 3) shl 4]
        // 61 is the ASCII code of '='.
        dest[output++] = 61
        dest[output++] = 61
    } else if (remaining == 2) {
        val b0 = source[i++].toInt()
        val b1 = source[i].toInt()
        dest[output++] = map[(b0 and 255) shr 2]
        dest[output++] = map[((b0 and 3) shl 4) or ((b1 and 255) shr 4)]
        dest[output++] = map[(b1 and 15) shl 2]
        dest[output++] = 61
    }
    return dest.toUtf8String()
}
