/*
 * Constructs a ChildPermissionChecker around the PermissionHandlerRegistry resolved from the Koin
 * scope, creating a new checker on each invoke call.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SystemServicesHubProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ChildPermissionChecker(
        scope.get<PermissionHandlerRegistry>()
    )
}
