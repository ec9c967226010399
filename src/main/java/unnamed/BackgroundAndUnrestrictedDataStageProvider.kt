/*
 * Constructs a BackgroundAndUnrestrictedDataStage from the permission and stage interactors, the
 * Context and a DeviceVendorDetector, all pulled from the Koin scope.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.BackgroundAndUnrestrictedDataStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class BackgroundAndUnrestrictedDataStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The DeviceVendorDetector fills the firmwareProvider parameter; unlike MobileDataStage, this
     * stage gets no AppConfig.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BackgroundAndUnrestrictedDataStage(
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>(),
        firmwareProvider = scope.get<DeviceVendorDetector>()
    )
}
