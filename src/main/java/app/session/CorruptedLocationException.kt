/*
 * An exception that carries a location id and puts that id in its message.
 */
package app.session

internal class CorruptedLocationException(val locationId: Long):
    Exception("Corrupted Location: $locationId")
