/*
 * Constructs an AppPermissionTracker from a PermissionChecker, PackageManager, HintShowInteractor
 * and Context taken from the Koin scope.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AppPermissionTrackerProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Arguments are positional, so the lookups must follow the constructor's parameter order; as
     * the four types differ, a wrong order shows up as a compile error.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = AppPermissionTracker(
        scope.get<PermissionChecker>(),
        scope.get<PackageManager>(),
        scope.get<HintShowInteractor>(),
        scope.get<Context>()
    )
}
