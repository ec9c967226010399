/*
 * Builds one Koin module in which single definitions are created on first request and shared,
 * factory definitions give a new instance per request, and viewModel definitions give one per
 * owner. Several bindings are anonymous objects that close over the container and resolve their
 * dependencies inside the method body, so each call looks them up again and sees the current
 * instance. A binds array registers one instance under additional interface types, so requests for
 * any of them share it. Every get() needs a matching definition in this or another loaded module.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.room.Room
import org.nordatra.experiments.impl.data.db.ExperimentOffersDatabase
import org.nordatra.app.presentation.screens.chat.ChatActivity
import org.nordatra.app.presentation.screens.launcher.presentation.LauncherActivity
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.nordatra.app.data.sources.local.RoomDb
import org.nordatra.app.presentation.screens.home.HomePresenter
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Bindings of the app's start that no loadable module of the tree gives: the child account
 * (its API, repository and interactor), the launcher's view model and key listener, the main
 * host's start, the home's presenter and the app database it reads.
 */
object StartModule {
    fun createModule(): Module = module {
        // Created once through the shared ApiServiceProvider, with a TokenProvider over this scope
        // and the Kotlin serializer.
        single { get<ApiServiceProvider>().createService(UserApi::class.java, TokenProvider(this), SerializerType.Kotlin) }
        // One AccountHooks instance serves both as the synchronous hooks and as the data cleaner,
        // so both roles share its state.
        single { AccountHooks(get<SharedPreferences>()) } binds arrayOf(AuthenticationSynchronousHooks::class, AppDataCleaner::class)
        single<AuthenticationRepository> { AuthenticationRepositoryImpl2(get(), get(), get(), get()) }
        single<AuthenticationInteractor> {
            // SupervisorJob keeps one failed coroutine from cancelling the others; the scope is
            // not cancelled here and lives as long as the single.
            AuthenticationInteractor2(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        }
        viewModel { LauncherViewModel(get(), get(), get(), get(), get()) }
        single<ActivityKeyListener> { ActivityKeyLogger() }
        single { MainInteractor() }
        single { ScreenManager() }
        // as AppModules binds it (AppModules does not compile yet): nothing to do on start
        factory<StartupHandler> {
            // Each request gets a new object whose onContextReady does nothing.
            object : StartupHandler {
                override fun onContextReady(context: Context, isJustCreated: Boolean) {}
            }
        }
        // as AppModules binds them: the launcher's intent, and the whitelist's state for the set-up stages
        single<LauncherIntentFactory> {
            val context = get<Context>()
            object : LauncherIntentFactory {
                // Extras are added only when a bundle is given; null gives a bare intent for
                // LauncherActivity.
                override fun createIntent(bundle: Bundle?) = Intent(context, LauncherActivity::class.java).apply { bundle?.let(::putExtras) }
            }
        }
        single<ContactsStageChecker> {
            object : ContactsStageChecker {
                /**
                 * Resolves the interactor on each call and returns the whitelist state's current
                 * value.
                 */
                override fun shouldAdd() = get<WhitelistChildInteractor>().getWhitelistState().value
            }
        }
        single<ContactsAndCallStageChecker> {
            object : ContactsAndCallStageChecker {
                /**
                 * Both methods resolve the interactor on each call; record turns the whitelist on
                 * through it.
                 */
                override fun shouldAdd() = get<WhitelistChildInteractor>().isWhitelisted()
                override fun record() = get<WhitelistChildInteractor>().enable()
            }
        }
        // AppModule's anti-removal definitions, without its creation at start (that early backend call
        // upsets the next test's network in one JVM)
        factory<AntiRemovalInteractor> { AntiRemovalInteractorFactory()(this, it) }
        // A new RemovalProtectionApi per request, built with a string provider over this scope and
        // the Kotlin serializer.
        factory<RemovalProtectionApi> {
            get<ApiServiceProvider>().createService(RemovalProtectionApi::class.java, StringProviderImpl(this), SerializerType.Kotlin)
        }
        // The factory is invoked with the scope and the request's parameters; the result is kept
        // as one shared instance.
        single<AntiRemovalFeatureProvider> { AntiRemovalFeatureProviderFactory()(this, it) }
        // the anti-removal provider is handed the child's account details and calls none of them
        single<ChildInfoInteractor> { object : ChildInfoInteractor {} }
        // Each request gets a new locker, registered under both interfaces.
        factory { OrientationLocker() } binds arrayOf(ConfigurationHandler::class, ConfigurationObserver::class)
        single<AskToUnblockChatStarter> {
            val context = get<Context>()
            object : AskToUnblockChatStarter {
                // Starts ChatActivity with the context captured when the single was created and
                // the given message.
                override fun start(message: String) = ChatActivity.start(context, message)
            }
        }
        // the experiments: offers from the backend, kept in their database; groups in the preferences
        single { Room.databaseBuilder(get(), ExperimentOffersDatabase::class.java, "experiment_offers.db").build() }
        // Built once; the same ExperimentManager is also served as provider and as toggle handler.
        single {
            // The lambda looks IdProvider up each time it is invoked, not once at creation.
            val api = get<ApiServiceProvider>().createService(ExperimentApi::class.java, { get<IdProvider>().provide() })
            val context = get<Context>()
            // The anonymous ContextProvider2 exposes the context captured just above.
            ExperimentManager(
                ExperimentOffersRepositoryImpl(api, get(), get<ExperimentOffersDatabase>().experimentOffersDao()),
                object : ContextProvider2 { override val context = context },
                get(),
                ExperimentStore(get()),
            )
        } binds arrayOf(ExperimentProvider::class, ExperimentToggleHandler::class)
        // The DAO comes from the shared RoomDb, so RoomDb must be defined in a loaded module.
        single { get<RoomDb>().fastMessageDao() }
        // getOrNull lets the presenter be requested with or without a parameter; without one it
        // gets null.
        viewModel { params -> HomePresenter(params.getOrNull(), get(), get(), get(), get()) }
    }
}
