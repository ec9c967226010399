/*
 * Builds the session interactors and connection options. The app version, URL provider and headers
 * provider are fixed at construction, while the other dependencies are passed on each call. The
 * monitoring interactor takes an activation interactor, so createActivationInteractor must run
 * first.
 */
package app.session

import unnamed.GeoNetwork

internal class InteractorFactory(
    private val appVersion: String,
    private val urlProvider: UrlProvider,
    private val headersProvider: RoleMapProvider,
) {
    fun createActivationInteractor(
        geoNetwork: GeoNetwork,
        valueRepository: StorageAccessor,
        processRepository: ProcessRepository,
        sessionRepository: SessionRepository,
    ): ActivationInteractor {
        // The arguments are reordered: the storage accessor goes last to the constructor.
        return ActivationInteractor(
            geoNetwork,
            processRepository,
            sessionRepository,
            valueRepository,
        )
    }

    /**
     * Wraps the given PermissionChecker2 in a new PermissionChecker.
     */
    fun createPermissionInteractor(
        permissionRepository: PermissionChecker2,
    ): PermissionChecker =
        PermissionChecker(
            permissionRepository,
        )

    fun createMonitoringInteractor(
        geoNetwork: GeoNetwork,
        processRepository: ProcessRepository,
        sessionRepository: SessionRepository,
        configurationRepository: ConfigurationRepository,
        activityEventRepository: ActivityEventRepository,
        sleepEventRepository: SleepEventRepository,
        featureTogglerRepository: FeatureTogglerRepository,
        fileRepository: LogFileCreator,
        activationInteractor: ActivationInteractor,
    ): ProcessInteractor {
        // Each call creates a new interactor; none is cached.
        return ProcessInteractor(
            geoNetwork,
            processRepository,
            sessionRepository,
            configurationRepository,
            activityEventRepository,
            sleepEventRepository,
            featureTogglerRepository,
            fileRepository,
            activationInteractor,
        )
    }

    /**
     * Only this method uses the stored constructor values.
     */
    fun createConnectionOptions(
        configurationRepository: ConfigurationRepository,
    ): ConnectionOptions =
        ConnectionOptions(
            appVersion,
            urlProvider,
            headersProvider,
            configurationRepository,
        )
}
