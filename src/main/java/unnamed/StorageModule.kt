/*
 * Builds the Koin module that wires storage, preference, sync and service objects. Store and
 * ViewModelHolder are made through ApiServiceProvider.createService, and
 * WhitelistChildInteractorImpl is also bound under its interface so that SyncManager can resolve
 * it. Definitions made with single are shared instances, while those made with factory are rebuilt
 * on each lookup.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.definition.BeanDefinition
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object StorageModule {
    fun createModule(): Module {
        return module {

            single<Store> {
                val apiServiceProvider = get<ApiServiceProvider>()

                // The lambda defers get<IdProvider>() until createService invokes it, so the id is
                // read at that time rather than when the definition is set up.
                apiServiceProvider.createService(
                    Store::class.java,
                    { get<IdProvider>().provideId() }
                )
            }

            single {
                WhitelistPreferences(
                    get<SharedPreferences>()
                )
            }

            single {
                CacheRepository(
                    get<Store>()
                )
            }

            single {
                CacheUseCase(
                    get<CacheRepository>()
                )
            }

            // factory returns a fresh instance for every injection, so these objects hold no state
            // shared between consumers.
            factory {
                ContextHelper(
                    get<Context>()
                )
            }

            factory {
                PreferencesCallState(
                    get<SharedPreferences>()
                )
            }

            factory {
                ActivityConfig(
                    get<AnalyticsTracker>()
                )
            }

            factory<ViewModelHolder> {
                val apiServiceProvider = get<ApiServiceProvider>()

                apiServiceProvider.createService(
                    ViewModelHolder::class.java,
                    { get<IdProvider>().provideId() }
                )
            }

            val action: (BeanDefinition<*>) -> Unit = { beanDefinition: BeanDefinition<*> ->
                registerDefinitions(beanDefinition)
            }
            // The action runs on the definition made for WhitelistChildInteractorImpl, adding
            // WhitelistChildInteractor as a secondary type; without it, the
            // get<WhitelistChildInteractor>() below could not be resolved.
            singleOf(::WhitelistChildInteractorImpl, action)

            // createdAtStart makes Koin build SyncManager eagerly when the module loads, with its
            // own IO-dispatcher scope that nothing in this module cancels.
            single(createdAtStart = true) {
                SyncManager(
                    CoroutineScope(Dispatchers.IO),
                    get<SyncSource>(),
                    get<WhitelistChildInteractor>()
                )
            }
        }
    }

    // Also exposes the definition under its interface type.
    private fun registerDefinitions(beanDefinition: BeanDefinition<*>) {
        val list = beanDefinition.secondaryTypes
        // The existing secondary types are kept, with the interface added to them rather than
        // replacing them.
        val newList = list + WhitelistChildInteractor::class
        beanDefinition.secondaryTypes = newList
    }

}
