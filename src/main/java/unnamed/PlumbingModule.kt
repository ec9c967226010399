/*
 * Registers the config, push, notification and activity lifecycle objects in Koin, where other
 * modules resolve them by type. Most bindings are single, so each is built on first request and
 * then shared. AppConfig is a factory instead, and the notification channel setup is built as soon
 * as Koin starts. Many constructors take bare get() arguments, so each argument is resolved by its
 * parameter type and fails at resolution if no started module binds that type. The module keeps no
 * state beyond what Koin caches.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings
import com.google.gson.Gson
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Bindings of the background plumbing that no loadable module of the tree gives: the app config
 * (as DiModule2 binds its sources), the preferences backup's readiness, the notification channels
 * the push notifications and the activity lifecycle callbacks.
 */
object PlumbingModule {
    fun createModule(): Module = module {
        // the app config: the stored copy, else the bundled default, refreshed from the server's
        // config; every AppConfig reader sees the current one
        single<StringSupplier> { StringSupplierImpl(get<Context>()) }
        single<PermissionsHelper> { PermissionsHelperImpl(get<Context>()) }
        single {
            val context = get<Context>()
            // Reads the whole raw resource as text; use closes the reader even when reading
            // throws.
            val reader = ResourceReader { id -> context.resources.openRawResource(id).bufferedReader().use { it.readText() } }
            ConfigRepository(get<SharedPreferences>(), get<Gson>(), reader, get(), get(), get())
        }
        // As a factory, each resolution reads ConfigRepository.config anew; a class that stores
        // the AppConfig it was given keeps that snapshot, and only a fresh get sees a newer
        // config.
        factory<AppConfig> { get<ConfigRepository>().config }
        single<Network2> {
            // this here is the Koin scope, so TokenProvider receives the scope itself rather than
            // an already resolved value; the service uses Gson serialization.
            val api = get<ApiServiceProvider>().createService(InstrumentApi::class.java, TokenProvider(this), SerializerType.Gson)
            ConfigUpdater(get(), api, get())
        }
        // the preferences backup is written once the build's store info is ready
        single<ReadyCheck> {
            // StoreInfo is resolved once, when this check is first built, and every isReady call
            // asks that same instance.
            val storeInfo = get<StoreInfo>()
            object : ReadyCheck {
                override fun isReady(): Boolean = storeInfo.isReady()
            }
        }
        // the app's notification channels, created when the app starts; the listening channel
        // has no sound of its own
        single<LiveInProgressSoundProvider> {
            object : LiveInProgressSoundProvider {
                override fun getSoundUri(): Uri? = null
            }
        }
        // createdAtStart makes Koin build this when the container starts rather than on first
        // lookup, so createChannels has already run before any notification needs a channel.
        single<NotificationChannelsSetup>(createdAtStart = true) {
            // The channel sound attributes mark it as a notification sound of the sonification
            // kind.
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()
            NotificationChannelManager(get(), attributes, get(), get()).apply { createChannels() }
        }
        // push notifications: built on their channel, a tap opens the launcher
        single { PushParams(get<Context>()) }
        single { PushParser(get<Context>()) }
        // Every call answers the URI that stands for the system default notification sound, not a
        // sound bundled with the app.
        single { SoundProvider { Settings.System.DEFAULT_NOTIFICATION_URI } }
        // the launcher reads no target of its own: every push opens it with the push's ids
        single {
            val context = get<Context>()
            // Each call asks the package manager for a new launch intent; the !! throws
            // NullPointerException when the package has no launcher activity.
            LauncherIntentProvider { context.packageManager.getLaunchIntentForPackage(context.packageName)!! }
        }
        single { SoundResourceProvider(get<Context>()) }
        single { PushNotificationFactory(get(), get(), get()) }
        single { PushIntentFactory(get(), get(), get()) }
        single { NotificationFactory(get(), get(), get(), get(), get()) }
        // the activity lifecycle callbacks that the Application registers, and what they start with
        // the first activity
        single {
            // inject() passes lazies, so the first two dependencies are resolved only when the
            // callbacks first read them, while the other sixteen are resolved right here.
            GlobalActivityLifecycleCallbacks(
                inject(), inject(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get(), get(),
            )
        }
        single { InstallationInteractor(get(), get()) }
        single { StorageProvider(get()) }
        // These are bound only as Closeable2 and Cleanable, so a get() for the concrete classes
        // finds no binding.
        single<Closeable2> { VendorCrashReports() }
        single<Cleanable> { VendorRemoteConfig() }
        single { AnalyticsInteractor() }
        single<BaseInstallReferrer> { PlayInstallReferrer(get(), get(), get()) }
    }
}
