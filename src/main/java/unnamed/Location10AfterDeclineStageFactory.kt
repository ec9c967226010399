/*
 * Koin definition building an Android10LocationAfterFirstDeclineStage from six scope-resolved
 * collaborators, params unused.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.Android10LocationAfterFirstDeclineStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Location10AfterDeclineStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Each scope.get() takes its type from the parameter it fills; if any type lacks a
        // definition, Koin throws and no stage is built.
        return Android10LocationAfterFirstDeclineStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get(),
            firmwareProvider = scope.get(),
        )
    }
}
