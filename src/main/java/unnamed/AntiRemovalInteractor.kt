package unnamed

/**
 * Protection against removing the app: whether the parent switched it on, and a report that the
 * child tried to remove the app.
 */
interface AntiRemovalInteractor {
    suspend fun isFeatureEnabled(): Boolean
    suspend fun trackTryToRemove()
}
