/*
 * Constructs a LocationSourcesNetworkMandatoryStage from a LocationSettings instance, both
 * interactors and the Context resolved from the Koin scope.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesNetworkMandatoryStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LocationSourcesNetworkMandatoryStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * LocationSettings is passed as provider; the argument list matches the
     * LocationSourcesNetworkStage factory exactly, so both stages receive the same kinds of
     * dependencies.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = LocationSourcesNetworkMandatoryStage(
        provider = scope.get<LocationSettings>(),
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>()
    )
}
