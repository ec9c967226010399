/*
 * Creates an ActivityDeclinedStage for Koin. invoke resolves four dependencies from the scope and
 * passes them by name to the constructor, ignores the parameters argument, and returns the stage
 * typed as Any.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.declined.ActivityDeclinedStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии отказа в разрешении на определение активности
 */
internal class ActivityDeclinedStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // The DeviceVendorDetector goes to the stage's firmwareProvider. Lookups run top to
        // bottom, so a missing definition here throws before the later lookups run.
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        return ActivityDeclinedStage(
            firmwareProvider = permissionStateProvider,
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context
        )
    }
}
