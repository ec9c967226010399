/*
 * Creates a PostNotificationsFirstDeclineStage for Koin from the two interactors, Context and a
 * DeviceVendorDetector found in the scope. It resolves the same set as the plain and mandatory
 * notification stage factories.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.PostNotificationsFirstDeclineStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение стадии после первого отказа в разрешении на пуш уведомления
 */
internal class PostNotificationsFirstDeclineStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        // The vendor detector is resolved last and passed as firmwareProvider; the parameters
        // argument is not read.
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        return PostNotificationsFirstDeclineStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
            firmwareProvider = permissionStateProvider,
        )
    }
}
