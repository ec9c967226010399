/*
 * Koin definition for LocationSourcesStage; unlike the other location stages here, it gets no
 * buildConfigProvider.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.LocationSourcesStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationSourcesStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each get() infers its type from the target parameter; params stays unread.
        return LocationSourcesStage(
            firmwareProvider = scope.get(),
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            config = scope.get(),
            context = scope.get()
        )
    }
}
