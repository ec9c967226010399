/*
 * Constructs a UsageCollector from a PermissionHandlerResolver, PermissionsAnalytics and
 * NotificationFacade resolved from the Koin scope; PermissionHandlerResolverFactory builds that
 * resolver type.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UsageCollectorProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The three arguments are positional and must keep the constructor's order.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = UsageCollector(
        scope.get<PermissionHandlerResolver>(),
        scope.get<PermissionsAnalytics>(),
        scope.get<NotificationFacade>()
    )
}
