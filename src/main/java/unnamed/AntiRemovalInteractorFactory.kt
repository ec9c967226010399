/*
 * Koin factory lambda that resolves a RemovalProtectionApi and a StoreInfo from the scope and
 * builds a new AntiRemovalInteractorImpl from them, ignoring call parameters.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AntiRemovalInteractorFactory : Lambda<AntiRemovalInteractorImpl>(2),
    Function2<Scope, ParametersHolder, AntiRemovalInteractorImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): AntiRemovalInteractorImpl {
        val api = scope.get<RemovalProtectionApi>()
        val storeInfo = scope.get<StoreInfo>()
        return AntiRemovalInteractorImpl(api, storeInfo)
    }
}
