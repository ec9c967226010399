/*
 * Constructs a PermissionInteractor, the type every stage factory here looks up, from six
 * dependencies resolved from the Koin scope.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StageDependenciesProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * All six are passed by name, so this call still compiles if the constructor's parameters are
     * reordered, and a missing definition for any of them makes construction fail.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = PermissionInteractor(
        childPermissionsInteractor = scope.get<ChildPermissionsInteractor>(),
        permissionChecker = scope.get<PermissionChecker>(),
        permissionsAnalytics = scope.get<PermissionsAnalytics>(),
        notificationFacade = scope.get<NotificationFacade>(),
        sdkVersionProvider = scope.get<SdkVersionProvider>(),
        batteryOptimizationStore = scope.get<BatteryOptimizationStore>()
    )
}
