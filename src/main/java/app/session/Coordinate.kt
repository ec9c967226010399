/*
 * Adds a distance helper on Coordinate2's companion, so callers can write
 * Coordinate2.distanceBetween(a, b).
 */
package app.session

import android.location.Location

/** A monitored location: the StopSignalObserver and LocationRepository name for Coordinate2. */
typealias Coordinate = Coordinate2

/** Metres between two coordinates, as Location.distanceBetween measures them. */
fun Coordinate2.Companion.distanceBetween(first: Coordinate, second: Coordinate): Float =
    FloatArray(1).also {
        // The platform call writes the distance into the array's only slot, which is then
        // returned.
        Location.distanceBetween(first.latitude, first.longitude, second.latitude, second.longitude, it)
    }[0]
