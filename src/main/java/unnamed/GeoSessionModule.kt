/*
 * Declares four Koin singletons. The URL check's provider reads the balancer host from
 * ConfigRepository's current config on every getUrl call rather than once.
 */
package unnamed

import android.content.SharedPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * What the app's extension of a tracking session (GeoSessionExtensionProvider) resolves: the URL
 * check, the push token's validity on the backend and the push token of this install.
 */
object GeoSessionModule {
    fun createModule(): Module = module {
        single {
            val configRepository = get<ConfigRepository>()
            val urlsProvider = object : UrlsProvider {
                override fun getUrl(): String = configRepository.config.appHosts.getGeoplatformBalancerHost()
            }
            UrlChangeChecker(urlsProvider, UrlPreferenceStore())
        }
        // The id is passed as a lambda, so IdProvider is asked whenever createService's code
        // invokes it, not when this definition runs.
        single { get<ApiServiceProvider>().createService(Config::class.java, { get<IdProvider>().provide() }) }
        single { ConfigSource(get()) }
        single<TokenStore> { PushTokenStore(get<SharedPreferences>()) }
    }
}
