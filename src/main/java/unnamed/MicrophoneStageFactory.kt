/*
 * Creates a MicrophoneStage for Koin by resolving a DeviceVendorDetector, both interactors and
 * Context from the scope and passing them by name; parameters are ignored.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.newflow.MicrophoneStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса разрешения на доступ к микрофону
 */
internal class MicrophoneStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // This vendor detector, named permissionStateProvider here, becomes the stage's
        // firmwareProvider. It is resolved first, so if its definition is missing the call throws
        // before the other lookups run.
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        return MicrophoneStage(
            firmwareProvider = permissionStateProvider,
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context
        )
    }
}
