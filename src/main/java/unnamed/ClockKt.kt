/*
 * Returns the wall-clock time in milliseconds since the Unix epoch.
 */
package unnamed

fun currentTimeMillis(): Long = System.currentTimeMillis()
