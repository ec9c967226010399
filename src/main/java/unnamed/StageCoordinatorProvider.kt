/*
 * Constructs a StageCoordinator from an ObservableState, a PermissionInteractor and
 * PermissionsAnalytics, passed positionally after lookup in the Koin scope.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StageCoordinatorProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder) = StageCoordinator(
        scope.get<ObservableState>(),
        scope.get<PermissionInteractor>(),
        scope.get<PermissionsAnalytics>()
    )
}
