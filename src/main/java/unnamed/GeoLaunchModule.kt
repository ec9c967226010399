/*
 * Declares two Koin singletons. One is a GeoUuidRepository whose two constructor arguments Koin
 * resolves by type from other loaded modules. The other is an inline WarningsInteractor whose
 * updateWarnings only writes a log line with the given reason and whose two alert checks always
 * return false.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Bindings of the geo launch chain (AppModule6's GeoLauncherInteractor) that no loaded module
 * gives: the geo uuid's repository (as DiModule2 binds it; DiModule2 does not compile yet) and the
 * warnings that the UI's geo start looks at.
 */
object GeoLaunchModule {
    fun createModule(): Module = module {
        single { GeoUuidRepository(get(), get()) }
        // no file names the warnings' upload or raises a warnings alert: an update is logged, and
        // no alert holds the geo start back
        single<WarningsInteractor> {
            object : WarningsInteractor {
                override fun updateWarnings(reason: String) = Logger.withTag("Warnings").log("update asked by $reason")
                override fun isAlertActive() = false
                override fun isAlertEnabled() = false
            }
        }
    }
}
