/*
 * Koin definition creating a new PermissionMdProvider per call around the ExperimentProvider bound
 * in the scope; params ignored.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionMdProviderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PermissionMdProvider(scope.get<ExperimentProvider>())
    }
}
