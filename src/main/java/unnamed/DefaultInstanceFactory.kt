/*
 * Koin definition that ignores both scope and parameters and returns a new DefaultInstance per
 * call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DefaultInstanceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return DefaultInstance()
    }
}
