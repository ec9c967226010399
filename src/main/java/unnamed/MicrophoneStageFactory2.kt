/*
 * Koin definition building an AndroidGT10MicrophoneStage from four scope lookups; neither config
 * nor firmwareProvider is supplied, and params is ignored.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.AndroidGT10MicrophoneStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MicrophoneStageFactory2 : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Types come from the parameters each get() fills.
        return AndroidGT10MicrophoneStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
