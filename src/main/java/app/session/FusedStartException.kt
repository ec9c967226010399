/*
 * Wraps a failure, keeping only its message text in the new message.
 */
package app.session

internal class FusedStartException(
    e: Exception
) : Exception("Fused start error caused by: ${e.message}")
