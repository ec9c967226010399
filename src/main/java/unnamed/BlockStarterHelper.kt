package unnamed

import android.content.Context
import com.prirofen.appBlocker.presentation.notification.NotificationFactory
import com.prirofen.appBlocker.presentation.service.DeviceMonitorService
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.bind
import org.koin.dsl.koinApplication
import org.koin.dsl.module

/**
 * Starts the app blocker: its own Koin with what the app hands it (the monitor's notification, the
 * permission state, the guard manager), then the device monitor.
 */
object BlockStarterHelper {
    fun start(
        context: Context,
        notificationFactory: NotificationFactory,
        permissionProvider: PermissionStateProvider,
        guardManager: GuardManager,
    ) {
        AppBlockerKoin.koin = koinApplication {
            androidContext(context.applicationContext)
            modules(module {
                single { notificationFactory }
                single { permissionProvider }
                single { guardManager } bind GuardViewFactory::class
                single { AccessibilityEventProcessor(get(), get(), get()) }
                single { AccessibilityRepository() }
            })
        }.koin
        NotificationHelper.saveNotificationSettings(context, notificationFactory)
        DeviceMonitorService.wakeUp(context, "BlockStarterHelper.start")
    }
}
