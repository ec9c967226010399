/*
 * Constructs a CallManagementMissedCallExperimentStage from six scope-resolved dependencies, with
 * the DeviceVendorDetector listed first.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.CallManagementMissedCallExperimentStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CallManagementMissedCallExperimentStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Lookups run in written order, so the DeviceVendorDetector is resolved before the
     * interactors; StoreInfo becomes buildConfigProvider and the vendor detector becomes
     * firmwareProvider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = CallManagementMissedCallExperimentStage(
        firmwareProvider = scope.get<DeviceVendorDetector>(),
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>(),
        buildConfigProvider = scope.get<StoreInfo>(),
        config = scope.get<AppConfig>()
    )
}
