/*
 * Creates a FineLocationMandatoryStage for Koin from the two interactors, AppConfig and Context
 * resolved in the scope. Unlike the plain fine-location factory, it also supplies AppConfig.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.geo.FineLocationMandatoryStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение обязательной стадии запроса разрешения на геолокацию
 */
internal class FineLocationMandatoryStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val appConfig = scope.get<AppConfig>()
        val context = scope.get<Context>()
        // The arguments are named, so the lookup order above need not match the constructor's
        // parameter order.
        return FineLocationMandatoryStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            config = appConfig,
            context = context,
        )
    }
}
