/*
 * Koin definition for PermissionMdService, built from the PermissionChecker resolved by explicit
 * type from the scope; params unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionMdServiceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PermissionMdService(scope.get<PermissionChecker>())
    }
}
