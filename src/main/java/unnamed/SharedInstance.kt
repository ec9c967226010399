package unnamed

/**
 * A single shared instance; it adds no members of its own.
 */
public object SharedInstance : Marker
