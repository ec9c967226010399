package unnamed

/**
 * Marker of a view that a presenter drives.
 */
interface ViewContract
