package unnamed

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import org.koin.core.module.Module as ModuleBuilder

fun createPreferencesModule(): ModuleBuilder = module {
    declarePreferences()
}

private fun ModuleBuilder.declarePreferences() {
    singleOf(::TodoStorage)
}
