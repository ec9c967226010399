/*
 * Maps a LocationProvider column in both directions, so the two functions must stay exact inverses
 * of each other.
 */
package app.session

import androidx.room.TypeConverter

// Converter for saving LocationProvider as its ordinal
internal class CoordinateSourceConverter {
    @TypeConverter
    fun fromValue(value: Int): LocationProvider {
        // A stored number outside the enum range throws IndexOutOfBoundsException, and reordering
        // the constants changes what old rows decode to.
        return LocationProvider.entries[value]
    }

    @TypeConverter
    fun toValue(coordinateSource: LocationProvider): Int {
        return coordinateSource.ordinal
    }
}
