/*
 * Koin definition creating an AndroidLT10LocationMandatoryStage from six collaborators, all
 * resolved through the scope with params ignored.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidLT10LocationMandatoryStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationLt10MandatoryStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Lookups run in the written order, so a failure on firmwareProvider stops the remaining
        // five.
        return AndroidLT10LocationMandatoryStage(
            firmwareProvider = scope.get(),
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
