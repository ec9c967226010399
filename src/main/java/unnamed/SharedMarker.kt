package unnamed

/**
 * Marker interface.
 */
interface SharedMarker : BaseMarker
