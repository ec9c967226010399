/*
 * Builds a Koin module of singletons for base URL lookup, string storage and the config and string
 * repositories.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object ServicesModule {
    fun createModule(): Module = module {
        single {
            // IdProvider is resolved when the singleton is created, and the binding declared below
            // supplies it.
            val provider = get<IdProvider>()
            // Значения читаются лениво при каждом обращении
            LegacyApiUrlProvider(
                primaryBaseUrl = { provider.getPrimaryBaseUrl() },
                secondaryBaseUrl = { provider.getSecondaryBaseUrl() },
            )
        }
        singleOf(::StringStorage)
        // The bind also registers this source as IdProvider, so the URL provider can resolve it.
        singleOf(::RepositoryStringSource) { bind<IdProvider>() }
        singleOf(::AppConfigRepository)
        singleOf(::StringRepository)
    }
}
