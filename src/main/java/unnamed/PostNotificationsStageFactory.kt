/*
 * Creates a PostNotificationsStage for Koin from both interactors, Context and a
 * DeviceVendorDetector taken from the scope. Parameters are not read, and the result is returned
 * as Any.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.PostNotificationsStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии запроса разрешения на пуш уведомления
 */
internal class PostNotificationsStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        // permissionStateProvider holds the DeviceVendorDetector, which the stage takes as
        // firmwareProvider.
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        return PostNotificationsStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
            firmwareProvider = permissionStateProvider,
        )
    }
}
