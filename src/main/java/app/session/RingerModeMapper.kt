/*
 * Converts between RingerMode and its ordinal; fromRingMode throws IndexOutOfBoundsException for
 * values outside 0..3.
 */
package app.session

internal class RingerModeMapper {

    fun fromRingMode(ringMode: Int): RingerMode {
        return RingerMode.entries[ringMode]
    }

    fun toRingMode(ringMode: RingerMode): Int {
        return ringMode.ordinal
    }
}
