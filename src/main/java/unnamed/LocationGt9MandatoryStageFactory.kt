/*
 * Koin definition that assembles an AndroidGT9LocationMandatoryStage from six scope lookups; the
 * parameters holder plays no part.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidGT9LocationMandatoryStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationGt9MandatoryStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each get() is resolved by the parameter's declared type, so two parameters of the same
        // type would receive the same definition.
        return AndroidGT9LocationMandatoryStage(
            permissionsInteractor = scope.get(),
            firmwareProvider = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
