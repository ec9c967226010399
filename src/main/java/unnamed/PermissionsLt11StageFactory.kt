/*
 * Koin definition for AndroidLT11PermissionsStage, the only stage factory here that resolves an
 * apiVersionProvider; six dependencies in all, params unused.
 */
package unnamed

import org.nordatra.childpermissions.presentation.stages.standard.AndroidLT11PermissionsStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PermissionsLt11StageFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Types are inferred from each named parameter.
        return AndroidLT11PermissionsStage(
            permissionsInteractor = scope.get(),
            stagesInteractor = scope.get(),
            apiVersionProvider = scope.get(),
            context = scope.get(),
            buildConfigProvider = scope.get(),
            config = scope.get()
        )
    }
}
