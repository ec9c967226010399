/*
 * Creates a PostNotificationsMandatoryStage for Koin by resolving both interactors, Context and a
 * DeviceVendorDetector from the scope and passing them by name; the parameters argument is
 * ignored.
 */
package unnamed

import android.content.Context
import org.nordatra.childpermissions.presentation.stages.standard.PostNotificationsMandatoryStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.functions.Function2

/**
 * Фабрика бина - получение обязательной стадии запроса разрешения на пуш уведомления
 */
internal class PostNotificationsMandatoryStageFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Each get throws when its type has no definition, so construction never starts with a
        // dependency missing.
        val permissionsController = scope.get<PermissionInteractor>()
        val permissionsRepository = scope.get<StagesInteractor>()
        val context = scope.get<Context>()
        val permissionStateProvider = scope.get<DeviceVendorDetector>()
        return PostNotificationsMandatoryStage(
            permissionsInteractor = permissionsController,
            stagesInteractor = permissionsRepository,
            context = context,
            firmwareProvider = permissionStateProvider,
        )
    }
}
