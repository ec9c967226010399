/*
 * Constructs a BatteryOptimizationPermissionHint from a PermissionRequester, PackageManager,
 * HintShowInteractor and Context resolved from the Koin scope.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProcessStatsMonitorProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Its first argument is a PermissionRequester, where the sibling tracker factories pass a
     * PermissionChecker.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = BatteryOptimizationPermissionHint(
        scope.get<PermissionRequester>(),
        scope.get<PackageManager>(),
        scope.get<HintShowInteractor>(),
        scope.get<Context>()
    )
}
