/*
 * Koin definition: a new PermissionMdHolder per call, params unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionMdHolderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The explicit type argument fixes the lookup to ExperimentProvider.
        return PermissionMdHolder(scope.get<ExperimentProvider>())
    }
}
