/*
 * Koin definition for PackageContextResolver: the PackageChecker inputs plus a Context, all
 * resolved from the scope, with params ignored and a new instance per call.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PackageContextFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PackageContextResolver(
            appSettingsProvider = scope.get(),
            packageManager = scope.get(),
            appInfoProvider = scope.get(),
            context = scope.get()
        )
    }
}
