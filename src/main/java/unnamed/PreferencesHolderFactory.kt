/*
 * Koin definition returning a PreferencesWriter built from one scope-resolved dependency; params
 * unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PreferencesHolderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PreferencesWriter(scope.get())
    }
}
