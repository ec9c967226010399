package unnamed

import org.koin.dsl.module
import org.koin.core.module.Module

object ServiceModule {

    fun createModule(): Module {
        return module {
            defineModule(this)
        }
    }

    /**
     * Declares one singleton InstallReferrerInteractor in the root scope, with no qualifier or
     * extra types.
     */
    private fun defineModule(module: Module) {
        // one singleton, built when first asked for (Koin DSL form of the hand-built definition)
        module.single { InstallReferrerInteractor() }
    }
}
