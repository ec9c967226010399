package unnamed

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import org.koin.core.module.Module

fun createPreferencesModule(): Module = module {
    declarePreferences()
}

private fun Module.declarePreferences() {
    singleOf(::TodoStorage)
}
