package unnamed

/** Marker interface that extends [StateProvider]. */
interface StyleMarker: StateProvider
