/*
 * Koin definition for PackageInfoResolver with the same four scope-resolved inputs as
 * PackageContextResolver, including Context; params is not read.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PackageInfoFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return PackageInfoResolver(
            appSettingsProvider = scope.get(),
            packageManager = scope.get(),
            appInfoProvider = scope.get(),
            context = scope.get()
        )
    }
}
