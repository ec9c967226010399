package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * Bindings of the app's start that no loadable module of the tree gives: the child account
 * (its API, repository and interactor).
 */
object StartModule {
    fun createModule(): Module = module {
        single { get<ApiServiceProvider>().createService(UserApi::class.java, TokenProvider(this), SerializerType.Kotlin) }
        single { AccountHooks(get<SharedPreferences>()) } binds arrayOf(AuthenticationSynchronousHooks::class, AppDataCleaner::class)
        single<AuthenticationRepository> { AuthenticationRepositoryImpl2(get(), get(), get()) }
        single<AuthenticationInteractor> {
            AuthenticationInteractor2(get(), get(), get(), CoroutineScope(SupervisorJob() + Dispatchers.IO))
        }
    }
}
