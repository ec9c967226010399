package unnamed

import android.content.SharedPreferences
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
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
    }
}
