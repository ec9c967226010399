package unnamed

import androidx.room.Room
import com.prirofen.appBlocker.presentation.notification.NotificationFactory
import org.nordatra.appBlock.GuardManagerImpl
import org.nordatra.appBlock.PermissionStateChecker
import org.nordatra.appusage.child.data.local.LockStatusDatabase
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/** App blocking, screen time and call screening (the whitelist's own bindings are StorageModule's). */
object AppBlockModule {
    fun createModule(): Module = module {
        // the call screening service asks for these by their interfaces
        factory<CallState> { get<PreferencesCallState>() }
        factory<ContactResolver> { get<ContextHelper>() }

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
