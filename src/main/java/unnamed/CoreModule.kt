package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.room.Room
import app.session.PermissionChecker2
import com.google.gson.Gson
import kotlinx.serialization.json.Json
import okhttp3.Cache
import org.koin.core.module.Module
import org.nordatra.app.data.sources.local.RoomDb
import org.nordatra.analytics.data.bd.AnalyticsDatabaseStorage
import org.nordatra.analytics.data.bd.AnalyticsEventDatabase
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Bindings of the core area that no loadable module of the tree gives: the backend address
 * setting, the app's default preferences and what every screen's presenter is built from.
 * Bindings that the modules of their areas give once those compile (DiModule2,
 * ServicesModule) are written here in the same form; drop them here when those modules come in.
 */
object CoreModule {
    fun createModule(): Module = module {
        // Every IdProvider request gets this one ServerUrlProvider. The URL provider below and the
        // ApiService lambda both read it.
        single<IdProvider> { ServerUrlProvider() }
        // the two backend hosts read from the address setting on every call, as ServicesModule
        // binds them (ServicesModule does not compile yet)
        single {
            // The provider is resolved once here, and both lambdas keep that same instance.
            val provider = get<IdProvider>()
            LegacyApiUrlProvider(
                primaryBaseUrl = { provider.getPrimaryBaseUrl() },
                secondaryBaseUrl = { provider.getSecondaryBaseUrl() },
            )
        }
        // the app's default preferences file; named preferences are bound with a qualifier
        @Suppress("DEPRECATION")
        single<SharedPreferences> { PreferenceManager.getDefaultSharedPreferences(get<Context>()) }
        // The stores built over the default preferences all share this one SharedPreferences
        // instance.
        single { PreferencesStore(get<SharedPreferences>()) }
        // The same OnboardingPrefs instance also answers UidProvider requests, which the analytics
        // sender makes.
        single { OnboardingPrefs(get<SharedPreferences>()) } bind UidProvider::class
        single { ContextHelper2(get<Context>()) }
        single { DeviceStore(get<Context>()) }
        // the environment name that RequestParamsProvider sends (AppModule6 asks for it by interface)
        single<StringSupplier2> { ProdEnvironmentNameProvider(get<DeviceStore>()) }
        single { ResourcesProvider(get<Context>()) }
        single { PermissionChecker2(get<Context>()) }
        single { SdkVersionProvider() }
        // holder of the host activity's navigator, shared by every presenter
        single { ObservableState() }
        // the task data, as DiModule2 binds it (it does not compile yet; AppModule6 binds the approver and photos)
        single { get<ApiServiceProvider>().createService(Session2::class.java, TokenProvider(this)) }
        single { TaskRepository(get<Session2>()) }
        // the to-do counts follow the user's data as the backend sends it
        single { LegacyUserProvider() }
        // createdAtStart builds it when Koin starts rather than on first request, so it exists
        // even if nothing ever asks for it.
        single(createdAtStart = true) { TodoUpdater(get<LegacyUserProvider>(), get<TodoStorage>(), get<Json>()) }
        // As a factory, each presenter gets a new Dependency, but all of them share the single
        // ObservableState. A navigator set through one is therefore seen by every presenter.
        factory { Dependency(get<Context>(), get<AnalyticsTracker>(), get<ObservableState>()) }
        // the signed-in user (none until the auth repository saves one), read by every caller of
        // StateProvider
        single { UserStorage(get<SharedPreferences>(), get<Json>()) } binds arrayOf(StateProvider::class, StyleMarker::class)
        // the app's HTTP client (AppModule4 builds the API services over it): this build's store
        // flags, the update-token interceptor (its token consumer, the auth interactor's, is looked
        // up only when an answer carries a new token), failures reported through the
        // server-availability interceptor
        single<StoreInfo> { BuildStoreInfo() }
        single { RequestsCounter() }
        single {
            HttpClientProvider(
                cache = get<Cache>(),
                chuckerInterceptor = null,
                updateTokenInterceptor = TokenServiceImpl(object : TokenConsumer {
                    // The anonymous object forwards every accept, a null token included, to
                    // whichever TokenConsumer is bound at that moment.
                    override fun accept(token: String?) = get<TokenConsumer>().accept(token)
                }),
                failedRequestInterceptor = get<ServerAvailabilityInterceptor>(),
                baseParamsInterceptor = get<ApiParamsInterceptor>(),
                requestsCounter = get<RequestsCounter>(),
                buildConfigProvider = get<StoreInfo>(),
            )
        }
        // analytics: events are stored in their Room database and sent to the analytics service
        single { Gson() }
        single { SessionCounter(get<SharedPreferences>()) }
        single {
            // With fallbackToDestructiveMigration, a schema version that has no migration makes
            // Room drop and recreate the tables. Stored events that were not yet sent are then
            // lost.
            Room.databaseBuilder(get<Context>(), AnalyticsEventDatabase::class.java, "analytics_events")
                .fallbackToDestructiveMigration()
                .build()
        }
        single<AnalyticsStorage> { AnalyticsDatabaseStorage(get<AnalyticsEventDatabase>()) }
        single { get<ApiServiceProvider>().createService(AnalyticsApi::class.java, TokenProvider(this)) }
        single<AnalyticsSender> {
            // uid and sessionNumber are read once, when this single is first built. Values that
            // change later are not seen by this sender.
            AnalyticsEventSender(
                api = get<AnalyticsApi>(),
                uid = get<UidProvider>().uid(),
                gson = get<Gson>(),
                sessionNumber = get<SessionCounter>().sessionNumber.toString(),
                appVersion = "2008930",
                context = get<Context>(),
                storage = get<AnalyticsStorage>(),
            )
        }
        single<AnalyticsTracker> { AnalyticsTrackerImpl(get<AnalyticsSender>()) }
        // the chat's stores, as DiModule2 binds them (it does not compile yet; AppModule6 binds the
        // sync manager and stickers' use case); its broadcasts and main-thread handler, which no module binds
        single { UserStore(get<Context>()) }
        single { MainHandlerProvider() }
        single { MessageStore(get<Context>()) }
        single { get<ApiServiceProvider>().createService(StickersApi::class.java, TokenProvider(this)) }
        single { RoomDb.getDatabase(get<Context>()) }
        single { StickerRepository(get<StickersApi>(), get<RoomDb>()) }
        // the pedometer, as ChildPermissionsModule binds it (it does not compile yet), and its presenter
        single { CoroutineDispatchers() }
        // The second argument is a lambda, so IdProvider is consulted only when the lambda is
        // invoked.
        single<ApiService> { get<ApiServiceProvider>().createService(ApiService::class.java, { get<IdProvider>().provide() }) }
        single<PedometerRepository> { PedometerRepositoryImpl(source = get()) }
        single { PedometerInteractorImpl(dispatchers = get(), repository = get()) }
        // Resolves to the same instance as PedometerInteractorImpl, so both types share one
        // interactor.
        single<PedometerInteractor> { get<PedometerInteractorImpl>() }
        single<FragmentAttacher> { PedometerFragmentLauncher() }
        // Each request builds a new presenter with its own Dependency.
        factory { PedometerPresenterImpl(get<Dependency>(), get<PedometerInteractor>()) }
    }
}
