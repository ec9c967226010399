/*
 * Pairs a string value with a flag saying whether it is deferred.
 */
package unnamed

class DeferredText(
    val value: String,
    val isDeferred: Boolean
)
