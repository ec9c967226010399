package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.ShowAboveStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The only stage factory here that also needs the anti-removal provider; all seven arguments resolve from the
 * same scope, params unused.
 */
internal class ShowAboveStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return ShowAboveStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get(),
            antiRemovalFeatureProvider = scope.get(),
            firmwareProvider = scope.get(),
        )
    }
}
