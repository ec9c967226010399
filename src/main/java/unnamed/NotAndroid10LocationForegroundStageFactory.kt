/*
 * Koin definition for NotAndroid10LocationForegroundStage, resolving five collaborators from the
 * scope and never reading params.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.geo.NotAndroid10LocationForegroundStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NotAndroid10LocationForegroundStageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // No firmwareProvider is passed here, unlike
        // Android10LocationForegroundAndBackgroundStage; each get() infers its type.
        return NotAndroid10LocationForegroundStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            config = scope.get(),
            context = scope.get(),
            buildConfigProvider = scope.get()
        )
    }
}
