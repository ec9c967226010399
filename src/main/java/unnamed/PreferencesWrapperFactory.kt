/*
 * Koin definition returning a PreferencesReader from a single scope lookup, its type inferred;
 * params unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PreferencesWrapperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PreferencesReader(scope.get())
    }
}
