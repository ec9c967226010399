package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.ShowAboveStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The only stage factory here that also needs stageRouter; all seven arguments resolve from the
 * same scope, params unused.
 */
internal class ShowAboveStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ShowAboveStage(
            permissionsController = scope.get(),
            permissionsRepository = scope.get(),
            context = scope.get(),
            appConfig = scope.get(),
            buildConfigProvider = scope.get(),
            stageRouter = scope.get(),
            permissionStateProvider = scope.get(),
        )
    }
}
