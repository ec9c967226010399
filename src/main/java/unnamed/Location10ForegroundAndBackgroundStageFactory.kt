/*
 * Koin definition creating an Android10LocationForegroundAndBackgroundStage; all six dependencies
 * come from the supplied scope and params is ignored.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.Android10LocationForegroundAndBackgroundStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class Location10ForegroundAndBackgroundStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Type inference on each scope.get() picks the definition; firmwareProvider is included
        // here, unlike the GT10 and LT10 after-decline stages.
        return Android10LocationForegroundAndBackgroundStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            context = scope.get(),
            config = scope.get(),
            buildConfigProvider = scope.get(),
            firmwareProvider = scope.get(),
        )
    }
}
