package unnamed

import android.content.SharedPreferences
import androidx.room.Room
import com.prirofen.appBlocker.presentation.notification.NotificationFactory
import org.nordatra.appBlock.GuardManagerImpl
import org.nordatra.appBlock.PermissionStateChecker
import org.nordatra.appusage.child.data.local.LockStatusDatabase
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

/** App blocking, screen time and call screening: the bindings of StorageModule that their jobs use. */
object AppBlockModule {
    fun createModule(): Module = module {
        single { WhitelistPreferences(get<SharedPreferences>()) }
        factory<CallState> { PreferencesCallState(get<SharedPreferences>()) }
        factory<ContactResolver> { ContextHelper(get()) }
        factory<ViewModelHolder> {
            get<ApiServiceProvider>().createService(ViewModelHolder::class.java, { get<IdProvider>().provideId() })
        }
        singleOf(::WhitelistChildInteractorImpl) { bind<WhitelistChildInteractor>() }

        single { Room.databaseBuilder(get(), LockStatusDatabase::class.java, "lock_status.db").build() }
        factory<LockStatusApi> {
            get<ApiServiceProvider>().createService(LockStatusApi::class.java, { get<IdProvider>().provide() }, SerializerType.Kotlin)
        }
        factory<AppsUsageApi> {
            get<ApiServiceProvider>().createService(AppsUsageApi::class.java, { get<IdProvider>().provide() }, SerializerType.Kotlin)
        }
        single { GuardAnalytics(get()) } bind GuardEventSink::class
        single<AppLockRepository> { LockStatusRepositoryImpl(get(), get<LockStatusDatabase>().getLockStatusDao(), get(), get()) }
        single { AppUsageInteractor(get()) }
        single<LockStatusUpdater> { LockStatusController(get()) }

        single<NotificationFactory> { DeviceMonitorNotificationFactory(get()) }
        single<PermissionStateProvider> { PermissionStateChecker(get()) }
        single<GuardManager> { GuardManagerImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single { AppBlockStarter(get(), get(), get(), get(), get(), get()) }
        single { StageRouter(get()) }
    }
}
