package unnamed

/**
 * Marker of a state that a screen renders.
 */
interface ScreenState
