package unnamed

/**
 * Marker of an MVP view: every screen view contract extends it.
 */
interface Lifecycle
