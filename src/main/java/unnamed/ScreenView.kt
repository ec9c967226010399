package unnamed

/**
 * Marker of a screen's view contract.
 */
interface ScreenView : Lifecycle
