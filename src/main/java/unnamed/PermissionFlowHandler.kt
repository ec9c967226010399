/*
 * Declares operations to request access, optionally showing a loader, and to submit a code.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface PermissionFlowHandler {
    fun requestWithLoader(from: String, scope: CoroutineScope, showLoader: (Boolean) -> Unit)
    fun submitCode(code: String, from: String)
    fun requestAccess(from: String)
}
