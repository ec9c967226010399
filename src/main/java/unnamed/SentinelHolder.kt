/*
 * One private Any instance, returned identically by every sentinelValue call.
 */
package unnamed

private val sentinel: Any = Any()

fun sentinelValue(): Any = sentinel
