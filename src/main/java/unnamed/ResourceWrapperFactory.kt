/*
 * Koin definition for ResourceWrapper, fed the scope's analyticsTracker just as ResourceHolder is;
 * params ignored.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ResourceWrapperFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ResourceWrapper(
            analyticsTracker = scope.get()
        )
    }
}
