package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module
import org.nordatra.app.domain.PushHandlerInteractor

object PushHandlerModule {

    // Both handler interfaces are served by the same interactor instance
    private fun defineModule(module: Module) {
        module.single<PushHandler> {
            get<PushHandlerInteractor>()
        }
        module.single<PushHandlerAlt> {
            get<PushHandlerInteractor>()
        }
    }

    /**
     * defineModule gets the DSL receiver, so both definitions go into the returned module.
     */
    fun createModule() = module { defineModule(this) }
}
