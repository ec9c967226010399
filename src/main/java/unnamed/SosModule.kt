/*
 * A Koin module that wires the SOS feature: session, API client, repository, push processor,
 * tracking, local storage, store, view model and analytics. Apart from the view model, the entries
 * are singletons.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.nordatra.child.sos.presentation.SosViewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

object SosModule {
    fun createModule(): Module = module {
        // SosSession can also be resolved as SessionProvider.
        singleOf(::SosSession) { bind<SessionProvider>() }
        single<SosApi> {
            // The lambda resolves IdProvider and calls provide() each time it is invoked, rather
            // than capturing a single value.
            get<ApiServiceProvider>().createService(
                SosApi::class.java,
                { get<IdProvider>().provide() }
            )
        }
        singleOf(::SosRepository)
        // createdAtStart makes Koin build this instance eagerly at start, so push handling is set
        // up without anyone requesting it; it runs on a Main-dispatcher scope.
        single(createdAtStart = true) {
            SosPushProcessor(
                scope = CoroutineScope(Dispatchers.Main),
                pushDistributor = get(),
                userProvider = get(),
                sosRepository = get()
            )
        }
        single {
            SosTracker(
                analyticsTracker = get(),
                settings = get()
            )
        }
        // Requests for WidgetRepository return this same instance.
        single {
            SosLocalStorage(
                sharedPreferences = get()
            )
        } bind WidgetRepository::class
        single<SosStore> {
            SosStoreImpl(
                sharedPreferences = get(),
                navigatorHolder = get()
            )
        }
        viewModelOf(::SosViewModel)
        single { PushDistributor() }
        single<Analytics> { NamedEventAnalytics(get()) }
    }
}
