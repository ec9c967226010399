package unnamed

/**
 * Adds no members; it only gives Marker a separate subtype.
 */
interface Marker2 : Marker
