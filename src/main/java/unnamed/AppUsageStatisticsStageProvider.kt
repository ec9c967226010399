/*
 * Constructs an AppUsageStatisticsStage from six dependencies resolved from the Koin scope,
 * returning a new stage on each invoke call.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.nordatra.childpermissions.presentation.stages.standard.AppUsageStatisticsStage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppUsageStatisticsStageProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * StoreInfo is supplied as buildConfigProvider and DeviceVendorDetector as firmwareProvider;
     * if any of the six types has no definition, its lookup throws and no stage is built.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AppUsageStatisticsStage(
        permissionsInteractor = scope.get<PermissionInteractor>(),
        stagesInteractor = scope.get<StagesInteractor>(),
        context = scope.get<Context>(),
        buildConfigProvider = scope.get<StoreInfo>(),
        config = scope.get<AppConfig>(),
        firmwareProvider = scope.get<DeviceVendorDetector>()
    )
}
