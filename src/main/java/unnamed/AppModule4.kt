/*
 * Builds a Koin module of singletons for HTTP caching, JSON, request parameters, server
 * availability checks and tokens. Interfaces are bound through provider functions that return
 * another singleton: RequestParamsSource resolves to the RequestParamsProvider instance and
 * TokenConsumer to the DefaultTokenConsumer instance, so the interface and the concrete type share
 * one object. ApiServiceProvider combines the parameter interceptor, HttpClientProvider and the
 * shared Json. The availability interceptor gets a function rather than the checker, so the
 * checker is looked up only when that function runs.
 */
package unnamed

import android.content.Context
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import okhttp3.Cache

object AppModule4 {
    fun createModule(): Module {
        return module { declareBeans() }
    }

    private fun Module.declareBeans() {
        single<Cache> { provideHttpCache(this, it) }
        // The interceptor receives a lambda, so ServerAvailabilityChecker is fetched from the
        // scope each time the lambda is called, not when the interceptor is built.
        single<ServerAvailabilityInterceptor> { provideLazyDependency(this, it) }
        single<TokenService> { provideBackend(this, it) }
        single<ServerAvailabilityChecker> { provideTrackingService(this, it) }
        single<ValueProvider> { provideEmptyProvider(this, it) }
        single<NetworkDefaults> {
            NetworkDefaults()
        }
        single<ApiParamsInterceptor> {
            val ic: RequestParamsSource = get()
            ApiParamsInterceptor(ic)
        }
        single<ApiServiceProvider> { provideSyncRepository(this, it) }
        single<NetworkSettings> {
            NetworkSettings()
        }
        single<Json> { provideJson(this, it) }
        single<RequestParamsSource> { provideSettings(this, it) }
        // The first get() takes its type from the RequestParamsProvider constructor's first
        // parameter.
        single { RequestParamsProvider(get(), get<StateProvider>(), get<StringSupplier2>(), get<UidProvider>()) }
        single<TokenConsumer> { provideWorkerSettings(this, it) }
        single { DefaultTokenConsumer(get()) }
    }

    private fun configureJson(kmlJson: JsonBuilder) {
        // With ignoreUnknownKeys, payloads with extra fields still decode, and isLenient accepts
        // input that strict JSON parsing rejects, such as unquoted strings.
        kmlJson.ignoreUnknownKeys = true
        kmlJson.isLenient = true
    }

    private fun provideSyncRepository(scope: Scope, params: ParametersHolder): ApiServiceProvider {
        return ApiServiceProvider(
            scope.get<ApiParamsInterceptor>(),
            scope.get<HttpClientProvider>(),
            scope.get<Json>(),
            isDebug = false
        )
    }

    private fun provideSettings(prov: Scope, d: ParametersHolder): RequestParamsSource {
        return prov.get<RequestParamsProvider>()
    }

    private fun provideTrackingService(prov: Scope, d: ParametersHolder): ServerAvailabilityChecker {
        return ServerAvailabilityChecker(
            httpClientProvider = prov.get<HttpClientProvider>(),
            getUserId = {
                val state: StateProvider = prov.get()
                val user = state.get()
                user?.id
            },
            appVersion = "2008930",
            legacyApiUrlProvider = prov.get<LegacyApiUrlProvider>(),
            isDebug = false
        )
    }


    private fun provideWorkerSettings(prov: Scope, d: ParametersHolder): TokenConsumer {
        return prov.get<DefaultTokenConsumer>()
    }

    private fun provideJson(prov: Scope, d: ParametersHolder): Json {
        return Json { configureJson(this) }
    }

    private fun provideHttpCache(prov: Scope, d: ParametersHolder): Cache {
        val ctx: Context = prov.get()
        // 5 × 1024 × 1024 = 5,242,880 bytes, kept in the app's cache directory.
        val size = 5L * 1024 * 1024
        return Cache(ctx.cacheDir, size)
    }

    private fun provideLazyDependency(prov: Scope, d: ParametersHolder): ServerAvailabilityInterceptor {
        return ServerAvailabilityInterceptor { resolveLazyTracker(prov) }
    }

    private fun resolveLazyTracker(prov: Scope): ServerAvailabilityChecker {
        return prov.get<ServerAvailabilityChecker>()
    }

    private fun provideBackend(prov: Scope, d: ParametersHolder): TokenService {
        // This resolves to the DefaultTokenConsumer singleton through provideWorkerSettings.
        val workerSettings: TokenConsumer = prov.get()
        return TokenServiceImpl(workerSettings)
    }
    private fun provideEmptyProvider(prov: Scope, d: ParametersHolder): ValueProvider {
        return EmptyValueProvider()
    }
}
