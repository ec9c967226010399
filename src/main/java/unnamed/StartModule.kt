package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import android.content.Context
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
        single { get<ApiServiceProvider>().createService(UserApi::class.java, TokenProvider(this), SerializerType.Kotlin) }
        single { AccountHooks(get<SharedPreferences>()) } binds arrayOf(AuthenticationSynchronousHooks::class, AppDataCleaner::class)
        single<AuthenticationRepository> { AuthenticationRepositoryImpl2(get(), get(), get()) }
        single<AuthenticationInteractor> {
            AuthenticationInteractor2(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        }
        viewModel { LauncherViewModel(get(), get(), get(), get()) }
        single<ActivityKeyListener> { ActivityKeyLogger() }
        single { MainInteractor() }
        single { ScreenManager() }
        // as AppModules binds it (AppModules does not compile yet): nothing to do on start
        factory<StartupHandler> {
            object : StartupHandler {
                override fun onContextReady(context: Context, isJustCreated: Boolean) {}
            }
        }
        single { get<RoomDb>().fastMessageDao() }
        viewModel { params -> HomePresenter(params.getOrNull(), get(), get(), get(), get()) }
    }
}
