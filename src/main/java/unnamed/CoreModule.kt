package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

/** Bindings of the core area that no module of the tree gives: the backend address setting. */
object CoreModule {
    fun createModule(): Module = module {
        single<IdProvider> { ServerUrlProvider() }
    }
}
