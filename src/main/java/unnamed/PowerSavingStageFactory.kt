/*
 * Creates a PowerSavingStage for Koin by resolving both interactors, Context and a
 * DeviceVendorDetector from the scope, in that order, and passing them by name; parameters are
 * ignored.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.PowerSavingStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса отключения режима энергосбережения
 */
internal class PowerSavingStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        // The vendor detector is handed over as firmwareProvider. If its definition is missing,
        // this lookup throws after the first three have succeeded.
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        return PowerSavingStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
            firmwareProvider = permissionStateProvider
        )
    }
}
