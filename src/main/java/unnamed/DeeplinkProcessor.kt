/*
 * Declares suspending operations to process a code with two flags and to clear state.
 */
package unnamed

interface DeeplinkProcessor {
    suspend fun processCode(code: String, isFirstParent: Boolean, isFromDeeplink: Boolean)
    suspend fun clearState()
}
