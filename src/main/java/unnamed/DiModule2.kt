/*
 * Builds a Koin module that registers the app's shared objects. These are four network service
 * interfaces created through ApiServiceProvider, the Room database and its DAO, stores backed by
 * SharedPreferences or Context, repositories, and helpers. Almost every entry is a singleton that
 * Koin creates on first request. Navigator is the exception: each lookup builds a new one.
 * Context, SharedPreferences, ApiServiceProvider, EndpointProvider, UserStateProvider and
 * UserStorage are not defined here, so another loaded module has to provide them.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson

import org.nordatra.app.data.sources.local.RoomDb
import org.nordatra.app.data.sources.local.dao.FastMessageDao
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

object DiModule2 {

	fun createModule(): Module = module { define(this) }

	private fun define(registrar: Module) {
		registrar.single {
			// The endpoint is passed as a lambda rather than a value, so createService can read it
			// from EndpointProvider whenever it invokes the lambda.
			get<ApiServiceProvider>().createService(AppSettings::class.java, { get<EndpointProvider>().getEndpoint() })
		}
		registrar.single {
			get<ApiServiceProvider>().createService(AuthStore::class.java, { get<EndpointProvider>().getEndpoint() })
		}
		registrar.single {
			get<ApiServiceProvider>().createService(Config::class.java, { get<EndpointProvider>().getEndpoint() })
		}
		registrar.single {
			get<ApiServiceProvider>().createService(Session2::class.java, { get<EndpointProvider>().getEndpoint() })
		}
		registrar.single {
			MessageStore(get<Context>())
		}
		registrar.single {
			RoomDb.getInstance(get<Context>())
		}
		registrar.single {
			// The DAO comes from the single RoomDb, so it shares that one database instance.
			get<RoomDb>().fastMessageDao()
		}
		registrar.single {
			MessageRepository(
				get<FastMessageDao>(),
				get<DeviceStore>()
			)
		}
		registrar.single {
			ReadStateStore(get<SharedPreferences>())
		}
		registrar.single {
			Clock()
		}
		registrar.single {
			PreferencesStore(get<SharedPreferences>())
		}
		registrar.single {
			DeviceStore(get<Context>())
		}
		registrar.single {
			ColdStartStore(get<PreferencesStore>())
		}
		registrar.single {
			SessionCounter(get<SharedPreferences>())
		}
		registrar.single {
			StickerRepository(
				get<AuthStore>(),
				get<RoomDb>()
			)
		}
		registrar.single {
			TaskRepository(get<Session2>())
		}
		registrar.single {
			OnboardingPrefs(get<SharedPreferences>())
		}
		registrar.single {
			ProdEnvironmentNameProvider(get<DeviceStore>())
		}
		// This is bound to the interface type, so consumers must request StringSupplier; asking
		// for StringSupplierImpl will not resolve.
		registrar.single<StringSupplier> {
			StringSupplierImpl(get<Context>())
		}
		registrar.single<PermissionsHelper> {
			PermissionsHelperImpl(get<Context>())
		}
		registrar.single {
			SdkVersionProvider()
		}
		registrar.single {
			ConfigSource(get<Config>())
		}
		registrar.single {
			UserSession(
				get<UserStateProvider>(),
				get<UserStorage>()
			)
		}
		// Each injection gets a new Navigator, with its constructor arguments resolved by type.
		registrar.factoryOf(::Navigator)
		registrar.single {
			Gson()
		}
		registrar.single {
			Notifications(get<Context>())
		}
		// Koin resolves GeoUuidRepository's constructor parameters from the container.
		registrar.singleOf(::GeoUuidRepository)
	}

}
