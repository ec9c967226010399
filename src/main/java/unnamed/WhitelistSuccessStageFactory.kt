/*
 * Creates a WhitelistSuccessStage for Koin with just the permission and stage interactors and the
 * Context from the scope. No vendor detector or AppConfig is needed, and parameters are ignored.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.WhitelistSuccessStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии успеха внесенного во встроенный белый список операционной системы
 */
internal class WhitelistSuccessStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each lookup throws if the scope has no definition for its type.
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        return WhitelistSuccessStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context
        )
    }
}
