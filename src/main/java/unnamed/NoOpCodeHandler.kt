package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Implementation that does nothing for all permission flow operations.
 */
class NoOpCodeHandler : PermissionFlowHandler {
    /**
     * Never calls showLoader, so the caller's loader stays as it was.
     */
    override fun requestWithLoader(from: String, scope: CoroutineScope, showLoader: (Boolean) -> Unit) = Unit
    override fun requestAccess(from: String) = Unit
    override fun submitCode(code: String, from: String) = Unit
}
