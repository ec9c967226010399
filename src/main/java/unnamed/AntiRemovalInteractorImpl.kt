/*
 * Reports whether removal protection is enabled for the child and forwards each removal attempt to
 * the API on the IO dispatcher.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AntiRemovalInteractorImpl(
    private val api: RemovalProtectionApi,
    private val buildConfigProvider: StoreInfo,
) : AntiRemovalInteractor {
    override suspend fun isFeatureEnabled(): Boolean {
        // Unsupported builds skip the network call and report the feature as off.
        if (!buildConfigProvider.isSupported()) {
            return false
        }
        return api.getStateByChild().isEnabled
    }

    override suspend fun trackTryToRemove() = withContext(Dispatchers.IO) {
        api.tryToRemove()
    }

}
