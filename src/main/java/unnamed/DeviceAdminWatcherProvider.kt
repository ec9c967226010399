/*
 * Constructs a DeviceAdminWatcher from a PermissionChecker, PackageManager, SdkVersionProvider and
 * HintShowInteractor resolved from the Koin scope.
 */
package unnamed

import android.content.pm.PackageManager
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeviceAdminWatcherProvider : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * The arguments are positional; unlike the sibling monitors, this one takes an
     * SdkVersionProvider and no Context.
     */
    override fun invoke(scope: Scope, params: ParametersHolder) = DeviceAdminWatcher(
        scope.get<PermissionChecker>(),
        scope.get<PackageManager>(),
        scope.get<SdkVersionProvider>(),
        scope.get<HintShowInteractor>()
    )
}
