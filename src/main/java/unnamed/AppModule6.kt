/*
 * Registers application singletons with Koin and wires each class to its collaborators by type
 * through get(). Koin resolves definitions lazily, on first request, so the order of declarations
 * here does not matter. A missing dependency therefore shows up only when its consumer is first
 * created. GeoLaunchStarter is the exception, since it is marked createdAtStart. Shared singletons
 * such as PreferencesStore, AnalyticsTracker and StateProvider are injected into several
 * consumers, so they all receive the same instance.
 */
package unnamed

import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import org.nordatra.app.domain.ImageInteractor
import org.nordatra.app.domain.PushHandlerInteractor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object AppModule6 {

    /**
     * Returns a new Module on each call, and its definitions take effect only once that module is
     * passed to Koin.
     */
    fun getCreateModule(): Module = module {
        // Bare get() calls infer the required type from the constructor parameter in that
        // position.
        single {
            SessionManager(
                get<AuthApi>(),
                get<PreferencesStore>(),
                get<AnalyticsTracker>(),
                get<BaseInstallReferrer>(),
                get(),
                get(),
                get<StoreInfo>(),
                get<ConfigProvider>()
            )
        }
        single {
            RequestParamsProvider(
                get(),
                get<StateProvider>(),
                get<StringSupplier2>(),
                get<UidProvider>()
            )
        }
        single {
            // getSystemService can return null, and the non-null cast then throws when this
            // singleton is first requested.
            val manager = androidContext().getSystemService("usagestats") as UsageStatsManager
            val packageManager: PackageManager = androidContext().packageManager
            AppUsageCollector(manager, packageManager)
        }
        single {
            ChatSyncManager(
                get<UserStore>(),
                get<StateProvider>(),
                get<MessageStore>()
            )
        }
        single {
            NotificationChannels(get())
        }
        single {
            // TaskApprover and TaskPhotoManager both receive the single shared TaskRepository
            // instance.
            TaskApprover(get<TaskRepository>())
        }
        single {
            TaskPhotoManager(
                get(),
                get<TaskRepository>(),
                get<ImageInteractor>()
            )
        }
        single {
            InstallTracker(
                get<PreferencesStore>(),
                get<AnalyticsTracker>()
            )
        }
        // Created eagerly when the module is loaded
        singleOf(::GeoLaunchStarter) { createdAtStart() }
        single {
            GeoLauncherInteractor(
                get(),
                get<AnalyticsTracker>(),
                get<GeoUuidRepository>(),
                get<StateProvider>(),
                get<WarningsInteractor>(),
                get<AuthenticationInteractor>()
            )
        }
        single {
            MessageLoader(
                get<MessageStore>(),
                get<UserStore>()
            )
        }
        single {
            ImageInteractor(get())
        }
        // singleOf fills every constructor parameter of AppAnalytics by resolving it with get().
        singleOf(::AppAnalytics)
        single {
            StateStore(
                get<StateProvider>(),
                get<SessionManager>()
            )
        }
        singleOf(::PushHandlerInteractor)
        single {
            TokenHolder(
                get<TokenStore>(),
                get(),
                get()
            )
        }
        single {
            HandlerHolder(get<MainHandlerProvider>())
        }
        single {
            NetworkConnectivityChecker(get())
        }
        single {
            StickerQueryUseCase(get<StickerRepository>())
        }
        single {
            DailyLimitChecker(get<PreferencesStore>())
        }
        singleOf(::AlarmHelper)
        single {
            // Built with no injected dependencies.
            UsageStatsHelper()
        }
        single {
            HardwareListReporter(
                get<PreferencesStore>(),
                get<Notifications>(),
                get<AnalyticsTracker>(),
                get<StateProvider>()
            )
        }
    }
}
