package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidGT9LocationMandatoryStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Six scope lookups by type; params are ignored, so callers cannot override any dependency per
 * request.
 */
internal class LocationGt9MandatoryStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return AndroidGT9LocationMandatoryStage(
            permissionsController = scope.get(),
            permissionStateProvider = scope.get(),
            permissionsRepository = scope.get(),
            context = scope.get(),
            appConfig = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
