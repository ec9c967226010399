/*
 * Koin definition creating a ResourceHolder whose only input, analyticsTracker, comes from the
 * scope; params ignored.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ResourceHolderFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ResourceHolder(
            analyticsTracker = scope.get()
        )
    }
}
