/*
 * Constructs a PermissionHandlerResolver around the scope's DeviceVendorDetector;
 * UsageCollectorProvider looks up a PermissionHandlerResolver from the scope.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionHandlerResolverFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = PermissionHandlerResolver(scope.get<DeviceVendorDetector>())
}
