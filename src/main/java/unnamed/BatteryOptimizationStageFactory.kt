/*
 * Creates a BatteryOptimizationStage for Koin. invoke resolves the two interactors, a
 * DeviceVendorDetector, Context and AppConfig from the scope, in that order, and passes them by
 * name to the constructor.
 */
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
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        // The vendor detector is held as permissionStateProvider and handed to the stage as
        // firmwareProvider; the parameters argument plays no part.
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        val context = scope.get<Context>()
        val appConfig = scope.get<AppConfig>()
        return BatteryOptimizationStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            firmwareProvider = permissionStateProvider,
            context = context,
            config = appConfig
        )
    }
}
