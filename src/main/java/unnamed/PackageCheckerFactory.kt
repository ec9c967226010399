/*
 * Koin definition that builds a PackageChecker; params unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PackageCheckerFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Same three collaborators PackageResolver receives; no Context is needed, unlike
        // PackageContextResolver.
        return PackageChecker(
            appSettingsProvider = scope.get(),
            packageManager = scope.get(),
            appInfoProvider = scope.get()
        )
    }
}
