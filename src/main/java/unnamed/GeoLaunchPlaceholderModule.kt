package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Placeholder until the geo launch bindings land (AppModule6's GeoLauncherInteractor, the geo uuid's
 * repository, the warnings): the lifecycle callbacks take the geo launcher. Dropped when those come.
 */
object GeoLaunchPlaceholderModule {
    fun createModule(): Module = module {
        single { GeoUuidRepository() }
        single<WarningsInteractor> {
            object : WarningsInteractor {
                override fun updateWarnings(reason: String) = Logger.withTag("Warnings").log("update asked by $reason")
                override fun isAlertActive() = false
                override fun isAlertEnabled() = false
            }
        }
        single { GeoLauncherInteractor(get(), get(), get(), get(), get(), get()) }
    }
}
