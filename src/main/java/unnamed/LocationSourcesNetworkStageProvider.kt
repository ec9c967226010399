/*
 * Constructs a LocationSourcesNetworkStage from LocationSettings, the permission and stage
 * interactors and the Context, each looked up in the Koin scope.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesNetworkStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationSourcesNetworkStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * LocationSettings fills the parameter named provider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationSourcesNetworkStage(
        provider = scope.get<LocationSettings>(),
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>()
    )
}
