/*
 * Koin definition for AndroidLT10LocationAfterFirstDeclineStage: five collaborators from the
 * scope, no firmwareProvider, params unused.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidLT10LocationAfterFirstDeclineStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationLt10AfterDeclineStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Every invoke constructs a new stage; a missing definition for any of the five inferred
        // types makes Koin throw before construction.
        return AndroidLT10LocationAfterFirstDeclineStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
