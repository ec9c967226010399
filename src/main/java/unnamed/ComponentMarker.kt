/*
 * Marker interface extending BaseMarker that adds no members of its own.
 */
package unnamed

interface ComponentMarker : BaseMarker
