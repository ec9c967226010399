/*
 * Creates an ActivityRecognitionStage for Koin by pulling its interactors, Context and AppConfig
 * from the scope; the parameters argument is ignored.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.newflow.ActivityRecognitionStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса разрешения на определение активности
 */
internal class ActivityRecognitionStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        val appConfig = scope.get<AppConfig>()
        // firmwareProvider calls scope.get() with no type argument, so its type is inferred from
        // the constructor parameter. That lookup runs last, after the four locals above.
        return ActivityRecognitionStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
            config = appConfig,
            firmwareProvider = scope.get()
        )
    }
}
