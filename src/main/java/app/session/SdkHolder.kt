package app.session

import android.content.Context
import geo.socket.UserRole
import unnamed.GeoNetwork
import unnamed.GeoServerUrlProvider
import unnamed.NotificationConfig

/**
 * Holds the SDK's one AppComponent for the process. Dagger's processor is not run in this build,
 * so the component is written by hand in the shape Dagger generates for AppComponent
 * (DaggerAppComponent): process-wide objects once each from the module factories (ManagerFactory,
 * InteractorFactory, ComponentFactory, NetworkOptionsFactory and the generated ProviderFactory and
 * SessionDatabaseFactory), and a SessionComponent per session with its InteractorFactory2.
 */
internal object SdkHolder {

    @Volatile
    private var sdk: AppComponent? = null

    /**
     * Builds the component for this application context with the app's session components; a
     * second call for the same context keeps the first component.
     */
    @Synchronized
    fun init(context: Context, sessionComponents: SessionComponents): AppComponent {
        val appContext = context.applicationContext
        return sdk?.takeIf { it.context === appContext }
            ?: SdkComponent(appContext, sessionComponents).also { sdk = it }
    }

    fun createSdk(): AppComponent = checkNotNull(sdk) { "The geo SDK is not initialised" }

    private class SdkComponent(
        override val context: Context,
        private val sessionComponents: SessionComponents
    ) : AppComponent {

        private val componentFactory = ComponentFactory()
        private val managerFactory = ManagerFactory()
        private val interactorFactory = InteractorFactory(
            SDK_VERSION,
            GeoServerUrlProvider(),
            object : RoleMapProvider {
                override suspend fun getRoleMap(role: UserRole): Map<String, String> = emptyMap()
            }
        )

        val databaseHolder: DatabaseHolder by lazy { componentFactory.createDatabaseHolder(context) }
        val preferences: GeoProducerPreferences by lazy { componentFactory.createTracker(context) }
        val configurationRepository by lazy { ConfigurationRepository(preferences) }
        val connectionOptions by lazy { interactorFactory.createConnectionOptions(configurationRepository) }
        val featureTogglerRepository by lazy { FeatureTogglerRepository(preferences) }
        val permissionRepository by lazy { PermissionChecker2(context) }
        private val permissionInteractor by lazy { interactorFactory.createPermissionInteractor(permissionRepository) }
        val monitoringStateMapper by lazy { MonitoringStateMapper(clock) }
        val locationMapper by lazy { LocationMapper(clock, monitoringStateMapper, LocationEntityMapper2()) }
        val processRepository by lazy { ProcessRepository(context, databaseHolder, clock, SDK_VERSION) }
        val sessionRepository by lazy {
            SessionRepository(
                databaseHolder, clock, locationMapper, monitoringStateMapper, locationMapper, monitoringStateMapper
            )
        }
        val eventRepository by lazy { EventRepository(databaseHolder, EventMapper(), clock) }
        val monitoringRepository by lazy { MonitoringRepository(context, clock.trueDateProvider, permissionRepository, preferences) }

        override val clock: GeoNetwork by lazy {
            NetworkOptionsFactory().createNetworkMonitor(context, preferences, connectionOptions)
        }

        private val activation by lazy {
            interactorFactory.createActivationInteractor(
                clock, StorageAccessor(preferences), processRepository, sessionRepository
            )
        }

        override val locationStore: ProcessInteractor by lazy {
            interactorFactory.createMonitoringInteractor(
                clock,
                processRepository,
                sessionRepository,
                configurationRepository,
                ActivityEventRepository(databaseHolder, clock),
                SleepEventRepository(databaseHolder, clock),
                featureTogglerRepository,
                LogFileCreator(context),
                activation
            )
        }

        override val permissions: TimerManager by lazy { managerFactory.createTimerManager(context) }
        override val version: String = SDK_VERSION
        override val storage: ActivityRecognitionManager by lazy {
            managerFactory.createActivityManager(context, permissionInteractor)
        }
        override val triggers: StationManager by lazy { managerFactory.createStationManager(context, permissionInteractor) }
        override val health: SleepEventManager by lazy {
            managerFactory.createSleepEventManager(context, permissionInteractor)
        }
        override val steps: WakeLockFacade by lazy { SessionDatabaseFactory.create(managerFactory) { context }.get() }
        override val passiveManager: PassiveLocationManager by lazy {
            managerFactory.createPassiveManager(context, permissionInteractor)
        }
        override val passiveFusedManager: PassiveFusedManager by lazy {
            managerFactory.createPassiveFusedManager(context, permissionInteractor)
        }
        private val listenerManager by lazy { managerFactory.createListenerManager() }
        private val serviceManager by lazy { ProviderFactory.create(managerFactory) { locationStore }.get() }
        private val sessionManager by lazy {
            managerFactory.createActivityCoordinator(
                locationStore,
                permissions,
                storage,
                managerFactory.createRingModeManager(context),
                triggers,
                passiveManager,
                passiveFusedManager,
                health,
                managerFactory.createActivityEventManager(context, permissionInteractor),
                listenerManager
            )
        }
        private val processManager by lazy {
            managerFactory.createExerciseManager(locationStore, steps, serviceManager, listenerManager, sessionManager)
        }

        override fun sessionStopper(): ServiceManager = serviceManager
        // activation's clearing waits for this process's record, which ProcessInteractor makes
        // when it is built
        override fun getActivationInteractor(): ActivationInteractor = locationStore.let { activation }
        override fun processManager(): ProcessManager = processManager
        override fun stepListenerHolder(): ListenerManager = listenerManager
        override fun sessionManager(): SessionManager = sessionManager
        override fun notificationConfig(): NotificationConfig = sessionComponents.notificationProvider

        override fun sessionComponent(): SessionComponent.Builder = object : SessionComponent.Builder {
            private var module: InteractorFactory2? = null

            override fun interactorFactory(module: InteractorFactory2): SessionComponent.Builder =
                apply { this.module = module }

            override fun build(): SessionComponent =
                SessionComponentImpl(checkNotNull(module).provideSessionContext())
        }

        /** One session's graph, in the shape Dagger generates for the SessionComponent subcomponent. */
        private inner class SessionComponentImpl(private val sessionContext: SessionContext) : SessionComponent {

            override fun tasks(): SessionInteractor {
                val sendRepository = SendRepository(clock.socketRepository, locationMapper, monitoringStateMapper)
                val exceptionRepository = ExceptionRepository(sessionContext, databaseHolder, clock)
                val locationRepository = LocationRepository(
                    sessionContext, databaseHolder, clock, locationMapper, monitoringStateMapper, LocationEntityMapper2()
                )
                val receiving = ReceivingOperationInteractor(
                    sessionContext,
                    RemoteCommandRepository(clock.socketRepository),
                    configurationRepository,
                    sendRepository,
                    sessionRepository,
                    featureTogglerRepository,
                    exceptionRepository,
                    connectionOptions
                )
                val creating = CreatingSessionInteractor(
                    sessionContext,
                    MonitoringObserver(clock.trueDateProvider, locationRepository, monitoringRepository, configurationRepository)
                )
                val sending = SendingOperationInteractor(
                    SendOfflineInteractor(
                        io.reactivex.schedulers.Schedulers.io(), sessionContext, locationRepository, eventRepository, configurationRepository, receiving
                    ),
                    SendEventInteractor(io.reactivex.schedulers.Schedulers.io(), eventRepository, configurationRepository, receiving),
                    SendDebugInfoInteractor(io.reactivex.schedulers.Schedulers.io(), locationRepository, eventRepository, receiving)
                )
                val extending = ExtendingOperationInteractor(
                    sessionComponents.sessionExtension, sessionComponents.customCommandProvider, receiving
                )
                return SessionInteractor(
                    sessionContext,
                    clock,
                    configurationRepository,
                    eventRepository,
                    permissionRepository,
                    monitoringRepository,
                    featureTogglerRepository,
                    sessionRepository,
                    processRepository,
                    activation,
                    creating,
                    sending,
                    receiving,
                    extending
                )
            }
        }
    }

    private const val SDK_VERSION = "1.0"
}
