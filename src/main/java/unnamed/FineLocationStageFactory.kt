/*
 * Creates a FineLocationStage for Koin using just the permission and stage interactors and the
 * Context from the scope. The parameters argument is ignored and the stage is returned as Any.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.geo.FineLocationStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса разрешения на геолокацию
 */
internal class FineLocationStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // A missing definition for any of these three types throws at its own lookup.
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        return FineLocationStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
        )
    }
}
