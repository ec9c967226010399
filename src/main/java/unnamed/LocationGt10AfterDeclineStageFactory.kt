/*
 * Koin definition for AndroidGT10LocationAfterFirstDeclineStage, resolving five collaborators from
 * the scope; params unused.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.AndroidGT10LocationAfterFirstDeclineStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LocationGt10AfterDeclineStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Unlike Android10LocationAfterFirstDeclineStage, no firmwareProvider is passed, so this
        // stage needs no firmware definition in scope; each get() infers its type from the
        // parameter.
        return AndroidGT10LocationAfterFirstDeclineStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
