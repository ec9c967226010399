/*
 * Declares one internal object that extends Marker.
 */
package unnamed

internal object SharedInstance : Marker()
