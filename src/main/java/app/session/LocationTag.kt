/*
 * Each subclass fixes its tag and builds its params once, at construction.
 */
package app.session

/**
 * An analytics event of the SDK itself, stored by EventRepository under its tag with its params.
 */
sealed class LocationTag(val tag: String, val params: Map<String, String>) {

    /** A stored location that could not be read back (no coordinate row), met while [place] ran. */
    class CorruptedLocation(caseId: Long, place: Place) :
        LocationTag("corrupted_location", mapOf("location_id" to caseId.toString(), "place" to place.name)) {

        enum class Place {
            DEBUG_INFO,
            SEND_OFFLINE
        }
    }

    /**
     * For example corrupted_location{location_id=7, place=SEND_OFFLINE}: the tag followed by the
     * map's own text.
     */
    override fun toString(): String = "$tag$params"
}
