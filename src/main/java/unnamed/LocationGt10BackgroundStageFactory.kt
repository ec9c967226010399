/*
 * Koin definition for AndroidGT10LocationBackgroundStage, with all six constructor arguments
 * resolved from the scope and params left unread.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidGT10LocationBackgroundStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationGt10BackgroundStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are named, so listing firmwareProvider first changes only the lookup order,
        // not which parameter each value fills.
        return AndroidGT10LocationBackgroundStage(
            firmwareProvider = scope.get(),
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
