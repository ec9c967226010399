/*
 * Constructs a MobileDataStage from the permission and stage interactors, Context, AppConfig and a
 * DeviceVendorDetector, all resolved from the Koin scope.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.MobileDataStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MobileDataStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The DeviceVendorDetector is supplied under the name firmwareProvider; named arguments keep
     * the call valid if the constructor's parameters are reordered.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = MobileDataStage(
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>(),
        config = scope.get<AppConfig>(),
        firmwareProvider = scope.get<DeviceVendorDetector>()
    )
}
