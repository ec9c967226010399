/*
 * Koin definition returning a new Experiment built from the PermissionChecker in scope; params is
 * never read.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionMdWrapperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return Experiment(scope.get<PermissionChecker>())
    }
}
