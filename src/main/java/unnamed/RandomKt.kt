/*
 * Helpers for seeded random numbers and for checking ranges and bits.
 */
package unnamed

import kotlin.random.Random

/**
 * The seed's low 32 bits and high 32 bits become the two int arguments.
 */
internal fun createSeededRandom(seed: Long): Random = SeededRandom(seed.toInt(), (seed shr 32).toInt())

internal fun rangeErrorMessage(from: Any, until: Any): String =
    "Random range is empty: [$from, $until)."

internal fun checkRangeInt(from: Int, until: Int) {
    if (until > from) return
    throw IllegalArgumentException(rangeErrorMessage(from, until))
}

internal fun checkRangeLong(from: Long, until: Long) {
    if (until > from) return
    throw IllegalArgumentException(rangeErrorMessage(from, until))
}

/**
 * For 8 there are 28 leading zeros, giving 3. For 0 the result is -1.
 */
internal fun floorLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)

/**
 * The mask is all ones unless bitCount is 0, so zero bits yield 0. For example, 0xF0000000 with 4
 * bits gives 15.
 */
internal fun Int.takeUpperBits(bitCount: Int): Int =
    this ushr (32 - bitCount) and (-bitCount).shr(31)
