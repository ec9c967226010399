/*
 * Koin definition building a SettingsRepository from five scope lookups, one of which is a
 * settings store resolved by the parameter's type; params unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SettingsStoreFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return SettingsRepository(
            context = scope.get(),
            analytics =  scope.get(),
            settingsStore = scope.get(),
            preferences =  scope.get(),
            permissionStateProvider = scope.get()
        )
    }
}
