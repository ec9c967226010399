/*
 * Constructs an AllowContactsStage from three scope lookups; unlike most stages here it takes
 * neither AppConfig nor a DeviceVendorDetector.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.AllowContactsStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AllowContactsStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * StageDependenciesProvider is one factory in this code that yields a PermissionInteractor of
     * the kind looked up here.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AllowContactsStage(
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>()
    )
}
