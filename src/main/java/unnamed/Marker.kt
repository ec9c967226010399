/*
 * Declares an empty open class visible only within its module.
 */
package unnamed

internal open class Marker
