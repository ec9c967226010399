/*
 * Koin definition for PackageResolver from three scope lookups, the same set PackageChecker gets,
 * with no Context and params unused.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PackageResolverFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PackageResolver(
            appSettingsProvider = scope.get(),
            packageManager = scope.get(),
            appInfoProvider = scope.get()
        )
    }
}
