/*
 * Creates an AppsInfoCollectionStage for Koin from the permission and stage interactors, the
 * Context and the AppConfig found in the scope; parameters are not read.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.AppsInfoCollectionStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии для сбора информации о приложениях
 */
internal class AppsInfoCollectionStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each get throws if the scope has no definition for its type, so a missing dependency
        // fails here before the stage exists.
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val applicationContext = scope.get<Context>()
        val appConfig = scope.get<AppConfig>()
        return AppsInfoCollectionStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = applicationContext,
            config = appConfig,
        )
    }
}
