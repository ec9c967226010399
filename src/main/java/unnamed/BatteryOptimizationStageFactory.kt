package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.newflow.BatteryOptimizationStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса исключения приложения из оптимизации расхода батареи
 */
internal class BatteryOptimizationStageFactory : Function2<Scope, ParametersHolder, Any> {
    /**
     * Performs five lookups in the order written. If any type lacks a definition, the lookup
     * throws and the stage is not built. Parameters are ignored.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionsController>()
        val permissionsRepository = scope.get<PermissionsRepository>()
        val permissionStateProvider = scope.get<PermissionStateProvider>()
        val context = scope.get<Context>()
        val appConfig = scope.get<AppConfig>()
        // Named arguments keep the wiring correct regardless of constructor order.
        return BatteryOptimizationStage(
            permissionsController = permissionsController,
            permissionsRepository = permissionsRepository,
            permissionStateProvider = permissionStateProvider,
            context = context,
            appConfig = appConfig
        )
    }
}
